// Stand-in for datafixerupper's RecordCodecBuilder: a record codec built from named fields with
// getters, encoded as a map of the fields and decoded through the record's constructor.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {

    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    private void encode(O record, Map<String, Object> into) {
        field.encode(getter.apply(record), into);
    }

    public static <O> Codec<O> create(Function<Instance<O>, Built<O>> builder) {
        Built<O> built = builder.apply(new Instance<>());
        return Codec.of(record -> {
            Map<String, Object> map = new LinkedHashMap<>();
            built.fields.forEach(f -> f.encode(record, map));
            return map;
        }, plain -> {
            if (!(plain instanceof Map<?, ?> map))
                throw new IllegalArgumentException("Not a map: " + plain);
            return built.constructor.apply(map);
        });
    }

    public static final class Instance<O> {
        /**
         * Only two fields can be grouped here; DFU's Instance.group takes from one to sixteen.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Built<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Built<>(java.util.List.of(f1, f2),
                    map -> constructor.apply(f1.field.decode(map), f2.field.decode(map)));
        }
    }

    public record Built<O>(java.util.List<RecordCodecBuilder<O, ?>> fields, Function<Map<?, ?>, O> constructor) {
    }
}
