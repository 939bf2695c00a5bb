// Stand-in for DataFixerUpper's Codec (not the library): encodes to a plain tree of Integer, String, List and Map, and back.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, data -> (Integer) data);

    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }

    static <E> Codec<List<E>> list(Codec<E> element) {
        return of(list -> list.stream().map(element::encode).toList(), data -> ((List<?>) data).stream().map(element::decode).toList());
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
