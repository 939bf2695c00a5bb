// Stand-in for Minecraft's AbstractBlock and its Settings (not the game): opacity and the item-use hook.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    final int opacity;

    protected class_4970(class_2251 settings) {
        this.opacity = settings.opaque ? 15 : 0;
    }

    /** A block codec that writes no settings and reads back a block built with fresh settings. */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return Codec.<B>of(block -> Map.of(), data -> factory.apply(class_2251.method_9637())).fieldOf("properties");
    }

    /** Public here so that a host can call it; the game reaches it through the block state. */
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    public static class class_2251 {
        private boolean opaque = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /** The game derives translation keys and loot tables from the key; the stand-in has neither. */
        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }
    }
}
