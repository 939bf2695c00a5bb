// Stand-in for Minecraft's StatusEffects (not the game): three effects, registered when this class loads.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", 0x33EBFF);
    public static final class_6880<class_1291> field_5910 = register("strength", 0xFFC700);
    public static final class_6880<class_1291> field_5924 = register("regeneration", 0xCD5CAB);

    private static class_6880<class_1291> register(String id, int color) {
        return class_7923.field_41174.method_47983(class_2378.method_10230(class_7923.field_41174, class_2960.method_60654(id), new class_1291(color)));
    }
}
