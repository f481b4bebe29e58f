// Stand-in for datafixerupper's Codec: encodes a value to plain Java values (Integer, String,
// byte[], Map) and decodes it back, failing with IllegalArgumentException on a wrong shape.
package com.mojang.serialization;

import java.nio.ByteBuffer;
import java.util.function.Function;

public interface Codec<A> {

    Codec<Integer> INT = of(value -> value, plain -> ((Number) expect(plain, Number.class)).intValue());
    Codec<String> STRING = of(value -> value, plain -> expect(plain, String.class));
    Codec<ByteBuffer> BYTE_BUFFER = of(value -> {
        ByteBuffer copy = value.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }, plain -> ByteBuffer.wrap(expect(plain, byte[].class).clone()));

    /**
     * Works on plain Java values and throws on failure; DFU's encode and decode take DynamicOps
     * and return a DataResult instead.
     */
    Object encode(A value);

    A decode(Object plain);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object plain) {
                return decoder.apply(plain);
            }
        };
    }

    private static <T> T expect(Object plain, Class<T> type) {
        if (!type.isInstance(plain))
            throw new IllegalArgumentException("Not a " + type.getSimpleName() + ": " + plain);
        return type.cast(plain);
    }
}
