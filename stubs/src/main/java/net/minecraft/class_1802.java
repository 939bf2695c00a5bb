// Stand-in for Minecraft's Items (not the game): the three potion items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8574 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8436 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8150 = new class_1792(new class_1792.class_1793());
}
