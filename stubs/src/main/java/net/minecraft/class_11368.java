// Stand-in for Minecraft's ReadView (not the game): reads an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public class class_11368 {
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    public int method_71424(String key, int fallback) {
        // Only Integer values count here; the game converts other numeric tags.
        return nbt.get(key) instanceof Integer value ? value : fallback;
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return Optional.ofNullable(nbt.get(key)).map(codec::decode);
    }
}
