// Stand-in for Minecraft's PacketCodecs: a packet codec from a serialization codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9135 {

    public static <T> class_9139<class_9129, T> method_56368(Codec<T> codec) {
        return new class_9139<>() {
            public T decode(class_9129 buffer) {
                return codec.decode(buffer.readValue());
            }

            public void encode(class_9129 buffer, T value) {
                buffer.writeValue(codec.encode(value));
            }
        };
    }
}
