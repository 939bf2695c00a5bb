// Stand-in for Minecraft's PotionContentsComponent (not the game): a potion's effects, and their mixed colour.
package net.minecraft;

import java.util.List;
import java.util.OptionalInt;

public record class_1844(List<class_1293> effects) {
    public Iterable<class_1293> method_57397() {
        return effects;
    }

    /** Each channel averaged over the effects' colours, weighted by amplifier + 1; opaque. */
    public static OptionalInt method_58111(Iterable<class_1293> effects) {
        int red = 0, green = 0, blue = 0, weight = 0;
        for (class_1293 effect : effects) {
            int color = effect.method_5579().comp_349().method_5556();
            int amount = effect.method_5578() + 1;
            red += amount * (color >> 16 & 255);
            green += amount * (color >> 8 & 255);
            blue += amount * (color & 255);
            weight += amount;
        }
        return weight == 0 ? OptionalInt.empty() : OptionalInt.of(0xFF000000 | red / weight << 16 | green / weight << 8 | blue / weight);
    }
}
