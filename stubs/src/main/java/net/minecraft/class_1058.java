// Stand-in for Minecraft's Sprite (not the game): a uv range in an atlas; method_45852 is getAtlasId().
package net.minecraft;

public record class_1058(class_2960 method_45852, float minU, float maxU, float minV, float maxV) {
    public float method_4580(float fraction) {
        return minU + (maxU - minU) * fraction;
    }

    public float method_4570(float fraction) {
        return minV + (maxV - minV) * fraction;
    }
}
