// Stand-in for DataFixerUpper's RecordCodecBuilder (not the library): a record codec of two named fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(O value, Map<String, Object> map) {
        map.put(field.name(), field.codec().encode(getter.apply(value)));
    }

    private F read(Object data) {
        return field.codec().decode(((Map<?, ?>) data).get(field.name()));
    }

    public static final class Instance<O> {
        /**
         * Only a two-field group exists in this stub; DataFixerUpper's Instance.group takes from
         * one to sixteen fields.
         */
        public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new Group<>(first, second);
        }
    }

    public record Group<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return Codec.of(value -> {
                Map<String, Object> map = new LinkedHashMap<>();
                first.write(value, map);
                second.write(value, map);
                return map;
            }, data -> constructor.apply(first.read(data), second.read(data)));
        }
    }
}
