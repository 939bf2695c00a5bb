// Stand-in for Minecraft's LivingEntity (not the game): its status effects, one per effect type.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    /** A stronger effect of the same type stays; an equal one is replaced when the new one lasts longer. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old != null && (old.method_5578() > effect.method_5578() || old.method_5578() == effect.method_5578() && old.method_5584() >= effect.method_5584())) {
            return false;
        }
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }
}
