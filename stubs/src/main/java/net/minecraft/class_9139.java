// Stand-in for Minecraft's PacketCodec: writes a value into a buffer and reads it back.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {

    V decode(B buffer);

    void encode(B buffer, V value);

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
        return new class_9139<>() {
            public C decode(B buffer) {
                return to.apply(codec1.decode(buffer));
            }

            public void encode(B buffer, C value) {
                codec1.encode(buffer, from1.apply(value));
            }
        };
    }
}
