// Stand-in for Minecraft's Registry (not the game): ids mapped to values and back, with a codec by id.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.id(), value);
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public class_6880<T> method_47983(T value) {
        return new class_6880<>(value);
    }

    /** Writes a value as its id string and reads it back through the registry. */
    public Codec<T> method_39673() {
        return Codec.of(value -> method_10221(value).toString(), id -> method_10223(class_2960.method_60654((String) id)));
    }
}
