/*
 * Carries the beacon's nested render state plus the charges and color the fluid surface needs.
 */
package net.selvitor.potionbeacons;

import net.minecraft.class_11950;
import net.minecraft.class_11954;

public class PotionBeaconBlockEntityRenderState extends class_11954 {
    public class_11950 beaconState;
    public int charges;
    public int color;
}
