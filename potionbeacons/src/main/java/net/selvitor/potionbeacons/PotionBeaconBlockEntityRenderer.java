/*
 * Draws a potion beacon in two parts: a shared beacon renderer draws from a nested state, then a
 * tinted fluid surface is added whose height follows the charges left. method_74331 copies
 * everything from the entity into the render state, and method_3569 later reads only that state,
 * so any new data for drawing must be copied there first. The range and visibility queries are
 * passed to the same shared renderer.
 */
package net.selvitor.potionbeacons;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.transfer.v1.client.fluid.FluidVariantRendering;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1058;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11950;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_3612;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_822;
import net.minecraft.class_827;
import net.minecraft.class_898;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class PotionBeaconBlockEntityRenderer implements class_827<PotionBeaconEntity, PotionBeaconBlockEntityRenderState> {
    /**
     * One instance serves every potion beacon; drawing and the range and visibility answers all go
     * through it.
     */
    private final class_822<PotionBeaconEntity> beaconRenderer = new class_822<>();
	private final class_898 entityRenderDispatcher;

	public PotionBeaconBlockEntityRenderer(class_5614.class_5615 ctx) {
		this.entityRenderDispatcher = ctx.comp_4538();
	}

	@Override
	public PotionBeaconBlockEntityRenderState method_74335() {
		return new PotionBeaconBlockEntityRenderState();
	}

	@Override
	public void method_74331(PotionBeaconEntity potionBeaconEntity, PotionBeaconBlockEntityRenderState renderState, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlayCommand) {
		class_827.super.method_74331(potionBeaconEntity, renderState, tickProgress, cameraPos, crumblingOverlayCommand);
		// A new nested state is made on each update and filled in two steps, first with the
		// crumbling overlay and then with tick progress and camera position; it must exist before
		// either static helper writes into it.
		renderState.beaconState = new class_11950();
		class_11954.method_74399(potionBeaconEntity, renderState.beaconState, crumblingOverlayCommand);
		class_822.method_74340(potionBeaconEntity, renderState.beaconState, tickProgress, cameraPos);
		// Charges and color are copied because method_3569 sees only the state, not the entity.
		renderState.charges = potionBeaconEntity.charges;
		renderState.color = potionBeaconEntity.getColor();
	}

    @Override
    public void method_3569(PotionBeaconBlockEntityRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        this.beaconRenderer.method_74342(state.beaconState, matrices, queue, cameraState);
		// With no charges left, only the beacon part is drawn and the fluid surface is skipped.
		if (state.charges <= 0) {
			return;
		}

		// The texture is the fluid's first sprite, and the render layer is chosen from that same
		// sprite.
		class_1058 sprite = FluidVariantRendering.getSprites(FluidVariant.of(class_3612.field_15910))[0];
		// The UVs use the same 0.125 to 0.875 fractions as the quad's x and z span, so the sampled
		// part of the sprite matches the surface's share of the block.
		float minU = sprite.method_4580(0.125f);
		float maxU = sprite.method_4580(0.875f);
		float minV = sprite.method_4570(0.125f);
		float maxV = sprite.method_4570(0.875f);
		// The UV bounds are computed once, outside the callback; the queue later calls it with the
		// matrix entry and vertex consumer.
		queue.method_73483(matrices, class_1921.method_23580(sprite.method_45852()), (matricesEntry, vertexConsumer) -> renderLayer(vertexConsumer, matricesEntry, state, minU, maxU, minV, maxV));
    }

	/**
	 * Emits two horizontal quads, each 12/16 wide and tinted with the state's color, both with an
	 * upward normal: one at the fluid height and one at 1.0001.
	 */
	public void renderLayer(class_4588 vertexConsumer, class_4587.class_4665 entry, PotionBeaconBlockEntityRenderState state, float minU, float maxU, float minV, float maxV) {
		// calculate y based upon how much fluid is left
		// use charges left
		float y = (float) Math.min(Math.ceil(state.charges / 1500.0) * 3f / 16f + 1.125f, 1 + 11f / 16f);
		vertexConsumer.method_56824(entry, 0.125f, y, 0.125f).method_39415(state.color).method_22913(minU, minV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);
		vertexConsumer.method_56824(entry, 0.125f, y, 0.875f).method_39415(state.color).method_22913(minU, maxV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);
		vertexConsumer.method_56824(entry, 0.875f, y, 0.875f).method_39415(state.color).method_22913(maxU, maxV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);
		vertexConsumer.method_56824(entry, 0.875f, y, 0.125f).method_39415(state.color).method_22913(maxU, minV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);

		// This quad lists its corners in the reverse order of the one above, so under back-face
		// culling the two face opposite ways.
		vertexConsumer.method_56824(entry, 0.125f, 1.0001f, 0.125f).method_39415(state.color).method_22913(minU, minV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);
		vertexConsumer.method_56824(entry, 0.875f, 1.0001f, 0.125f).method_39415(state.color).method_22913(maxU, minV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);
		vertexConsumer.method_56824(entry, 0.875f, 1.0001f, 0.875f).method_39415(state.color).method_22913(maxU, maxV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);
		vertexConsumer.method_56824(entry, 0.125f, 1.0001f, 0.875f).method_39415(state.color).method_22913(minU, maxV).method_60803(state.field_62676).method_22922(class_4608.field_21444).method_22914(0, 1, 0);
	}

    /**
     * This and the next two methods delegate, so the potion beacon answers exactly as the shared
     * beacon renderer does.
     */
    public boolean method_3563() {
        return this.beaconRenderer.method_3563();
    }

	public int method_33893() {
        return beaconRenderer.method_33893();
    }
    
    @Override
	public boolean method_33892(PotionBeaconEntity blockEntity, class_243 pos) {
        return beaconRenderer.method_33892(blockEntity, pos);
    }
}
