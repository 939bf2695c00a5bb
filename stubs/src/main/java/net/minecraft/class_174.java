// Stand-in for Minecraft's Criteria (not the game): the construct-beacon criterion.
package net.minecraft;

public class class_174 {
    public static final class_2006 field_1189 = new class_2006();
}
