// Stand-in for Minecraft's SoundEvents (not the game): the beacon sounds.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15045 = new class_3414(class_2960.method_60654("block.beacon.ambient"));
    public static final class_3414 field_14703 = new class_3414(class_2960.method_60654("block.beacon.activate"));
    public static final class_3414 field_19344 = new class_3414(class_2960.method_60654("block.beacon.deactivate"));
}
