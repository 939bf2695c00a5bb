// Stand-in for Fabric API's FluidVariantRendering (not the library): water's still and flowing sprites in the block atlas.
package net.fabricmc.fabric.api.transfer.v1.client.fluid;

import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1058;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

public final class FluidVariantRendering {
    private static final class_2960 BLOCK_ATLAS = class_2960.method_60654("textures/atlas/blocks.png");
    private static final Map<class_3611, class_1058[]> SPRITES = Map.of(class_3612.field_15910, new class_1058[] {
            new class_1058(BLOCK_ATLAS, 0f, 0.0625f, 0f, 0.0625f), new class_1058(BLOCK_ATLAS, 0.0625f, 0.125f, 0f, 0.0625f)});

    public static class_1058[] getSprites(FluidVariant variant) {
        return SPRITES.get(variant.getFluid());
    }
}
