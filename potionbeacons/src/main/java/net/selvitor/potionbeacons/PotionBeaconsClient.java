/*
 * Sets up client rendering: it puts the potion beacon block into render layer
 * class_11515.field_60925 and links its block entity type to a renderer.
 */
package net.selvitor.potionbeacons;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.class_11515;
import net.minecraft.class_5616;

// This entrypoint is suitable for setting up client-specific logic, such as rendering.

@Environment(EnvType.CLIENT)
public class PotionBeaconsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BlockRenderLayerMap.putBlock(PotionBeaconBlock.POTION_BEACON_BLOCK, class_11515.field_60925);
		// Each instance of the block entity is drawn by a PotionBeaconBlockEntityRenderer built
		// through its constructor.
		class_5616.method_32144(PotionBeacons.POTION_BEACON_ENTITY, PotionBeaconBlockEntityRenderer::new);
	}
}
