// Stand-in for Minecraft's BlockEntityRenderer (not the game).
package net.minecraft;

public interface class_827<T extends class_2586, S extends class_11954> {
    S method_74335();

    default void method_74331(T blockEntity, S state, float tickProgress, class_243 cameraPos, class_11683.class_11792 crumblingOverlay) {
        class_11954.method_74399(blockEntity, state, crumblingOverlay);
    }

    void method_3569(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState);

    default int method_33893() {
        return 64;
    }

    /** Within the render distance of the camera, measured across the ground. */
    default boolean method_33892(T blockEntity, class_243 cameraPos) {
        class_2338 pos = blockEntity.field_11867;
        return Math.hypot(pos.method_10263() + 0.5 - cameraPos.x(), pos.method_10260() + 0.5 - cameraPos.z()) < method_33893();
    }
}
