// Stand-in for Minecraft's BlockEntityRenderState (not the game): the light a block entity is drawn with.
package net.minecraft;

public class class_11954 {
    public int field_62676;

    /** The stand-in world has no light engine: everything is in full sky and block light. */
    public static void method_74399(class_2586 blockEntity, class_11954 state, class_11683.class_11792 crumblingOverlay) {
        state.field_62676 = 0xF000F0;
    }
}
