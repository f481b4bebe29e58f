// Stand-in for datafixerupper's MapCodec: one named field of a record, read from and written to a map.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class MapCodec<A> {

    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void encode(A value, Map<String, Object> into) {
        into.put(name, codec.encode(value));
    }

    public A decode(Map<?, ?> from) {
        if (!from.containsKey(name))
            throw new IllegalArgumentException("No key " + name + " in " + from.keySet());
        return codec.decode(from.get(name));
    }
}
