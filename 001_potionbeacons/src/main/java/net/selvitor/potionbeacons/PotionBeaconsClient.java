/*
 * Client entry point that binds PotionBeacons.POTION_BEACON_ENTITY to
 * PotionBeaconBlockEntityRenderer, built from each provider context.
 */
package net.selvitor.potionbeacons;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

@Environment(EnvType.CLIENT)
public class PotionBeaconsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BlockEntityRenderers.register(PotionBeacons.POTION_BEACON_ENTITY, PotionBeaconBlockEntityRenderer::new);
	}
}
