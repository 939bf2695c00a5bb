// Stand-in for Minecraft's BlockTags (not the game): the beacon base tag, of the base blocks the stand-in has.
package net.minecraft;

import java.util.Set;

public class class_3481 {
    public static final class_6862<class_2248> field_22275 = new class_6862<>(Set.of(class_2246.field_10085));
}
