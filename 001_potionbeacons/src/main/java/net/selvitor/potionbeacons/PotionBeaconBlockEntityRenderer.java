/*
 * Draws a potion beacon by reusing the vanilla beacon renderer for the beam and adding a tinted
 * water surface inside the block when charges are stored. extractRenderState copies the entity's
 * beam data, charges and colour into a fresh render state each frame, and submit later reads only
 * that state. The liquid quads are queued as custom geometry, so renderLayer runs with the pose
 * supplied by the collector rather than straight from submit.
 */
package net.selvitor.potionbeacons;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BeaconRenderState;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

@Environment(EnvType.CLIENT)
public class PotionBeaconBlockEntityRenderer implements BlockEntityRenderer<PotionBeaconEntity, PotionBeaconBlockEntityRenderState> {
    /**
     * Shared vanilla renderer that handles beam drawing, culling and view distance for every
     * potion beacon this renderer draws.
     */
    private final BeaconRenderer<PotionBeaconEntity> beaconRenderer;

    /**
     * The provider context is not used; the vanilla beacon renderer is built with no arguments.
     */
    public PotionBeaconBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
        this.beaconRenderer = new BeaconRenderer<>();
    }

    @Override
    public PotionBeaconBlockEntityRenderState createRenderState() {
        return new PotionBeaconBlockEntityRenderState();
    }

    @Override
    public void extractRenderState(PotionBeaconEntity potionBeaconEntity, PotionBeaconBlockEntityRenderState renderState, float partialTick, @NonNull Vec3 cameraPos, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlayCommand) {
        // Fills the base fields of the outer state, such as the light level that renderLayer
        // reads.
        BlockEntityRenderer.super.extractRenderState(potionBeaconEntity, renderState, partialTick, cameraPos, crumblingOverlayCommand);
        // A new inner state is made on each extraction; it gets the base fields first and then the
        // beam data, since BeaconRenderer.submit reads both.
        renderState.beaconState = new BeaconRenderState();
        BlockEntityRenderState.extractBase(potionBeaconEntity, renderState.beaconState, crumblingOverlayCommand);
        BeaconRenderer.extract(potionBeaconEntity, renderState.beaconState, partialTick, cameraPos);

        // Copied here because submit sees only the render state, not the entity.
        renderState.charges = potionBeaconEntity.charges;

        renderState.color = potionBeaconEntity.getColor();
    }

    @Override
    public void submit(PotionBeaconBlockEntityRenderState state, @NonNull PoseStack matrices, @NonNull SubmitNodeCollector queue, @NonNull CameraRenderState cameraState) {
        // The beam is queued before the charge check, so an empty beacon still shows its beam.
        this.beaconRenderer.submit(state.beaconState, matrices, queue, cameraState);
        // Zero or negative charges skip the liquid entirely.
        if (state.charges <= 0) return;
        // The surface uses the still-water sprite, tinted per vertex with the beacon colour.
        FluidModel model = Minecraft.getInstance().getModelManager().getFluidStateModelSet().get(Fluids.WATER.defaultFluidState());
        TextureAtlasSprite sprite = model.stillMaterial().sprite();
        // The UVs take the middle 0.125–0.875 of the sprite, matching the quad's 0.125–0.875 span
        // in x and z, so the texture is cropped rather than stretched.
        float minU = sprite.getU(0.125F);
        float maxU = sprite.getU(0.875F);
        float minV = sprite.getV(0.125F);
        float maxV = sprite.getV(0.875F);
        // The lambda captures the UVs and the state and runs later with the pose the collector
        // provides.
        queue.submitCustomGeometry(matrices,
                RenderTypes.entityTranslucentEmissive(sprite.atlasLocation()),
                (pose, vertexConsumer) -> renderLayer(vertexConsumer, pose, state, minU, maxU, minV, maxV));
    }

    /**
     * Emits two quads, each as four vertices with the same colour, light, no overlay and an upward
     * normal.
     */
    public void renderLayer(VertexConsumer vertexConsumer, PoseStack.Pose entry, PotionBeaconBlockEntityRenderState state, float minU, float maxU, float minV, float maxV) {
        // Liquid surface rises 3/16 per started 1500 charges, capped at 27/16
        float y = (float) Math.min(Math.ceil((double) state.charges / 1500) * 3/16. + 1.125, 27/16.);
        // Example: 1 to 1500 charges give ceil = 1 and y = 1.3125; 1501 gives 1.5; from 3001 on,
        // ceil is at least 3 and y stays at 1.6875.
        vertexConsumer.addVertex(entry, 0.125f,  y, 0.125f).setColor(state.color).setUv(minU, minV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);
        vertexConsumer.addVertex(entry, 0.125f,  y, 0.875f).setColor(state.color).setUv(minU, maxV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);
        vertexConsumer.addVertex(entry, 0.875f,  y, 0.875f).setColor(state.color).setUv(maxU, maxV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);
        vertexConsumer.addVertex(entry, 0.875f,  y, 0.125f).setColor(state.color).setUv(maxU, minV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);

        // A second quad sits just above 1.0, listed in the opposite winding order from the surface
        // quad.
        vertexConsumer.addVertex(entry, 0.125f, 1.0001f, 0.125f).setColor(state.color).setUv(minU, minV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);
        vertexConsumer.addVertex(entry, 0.875f, 1.0001f, 0.125f).setColor(state.color).setUv(maxU, minV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);
        vertexConsumer.addVertex(entry, 0.875f, 1.0001f, 0.875f).setColor(state.color).setUv(maxU, maxV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);
        vertexConsumer.addVertex(entry, 0.125f, 1.0001f, 0.875f).setColor(state.color).setUv(minU, maxV).setLight(state.lightCoords).setOverlay(OverlayTexture.NO_OVERLAY).setNormal(0.0f, 1.0f, 0.0f);
    }

    /**
     * Delegates to the vanilla renderer, so off-screen handling matches a normal beacon.
     */
    public boolean shouldRenderOffScreen() {
        return this.beaconRenderer.shouldRenderOffScreen();
    }

    /**
     * Uses the vanilla beacon view distance.
     */
    public int getViewDistance() {
        return this.beaconRenderer.getViewDistance();
    }

    /**
     * Visibility is decided by the vanilla beacon rule for this entity and position.
     */
    @Override
    public boolean shouldRender(PotionBeaconEntity blockEntity, @NonNull Vec3 pos) {
        return this.beaconRenderer.shouldRender(blockEntity, pos);
    }
}
