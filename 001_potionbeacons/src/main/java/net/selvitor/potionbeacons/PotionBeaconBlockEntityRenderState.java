/*
 * Holds the client-side snapshot for one potion beacon frame: vanilla beam state, stored charges
 * and tint colour.
 */
package net.selvitor.potionbeacons;

import net.minecraft.client.renderer.blockentity.state.BeaconRenderState;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class PotionBeaconBlockEntityRenderState extends BlockEntityRenderState {
    public BeaconRenderState beaconState;
    public int charges;
    public int color;
}
