// Stand-in for Minecraft's ConstructBeaconCriterion (not the game): records each trigger with its player and level.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_2006 {
    /** The triggers, in order; a caller may read and clear it. */
    public final List<Map.Entry<class_3222, Integer>> triggers = new ArrayList<>();

    public void method_8812(class_3222 player, int level) {
        triggers.add(Map.entry(player, level));
    }
}
