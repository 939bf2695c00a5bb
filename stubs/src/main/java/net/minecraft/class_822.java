// Stand-in for Minecraft's BeaconBlockEntityRenderer (not the game): one upright quad per beam segment.
package net.minecraft;

import java.util.List;

public class class_822<T extends class_2586 & class_10633> implements class_827<T, class_11950> {
    private static final class_1921 BEAM = class_1921.method_23580(class_2960.method_60654("textures/entity/beacon_beam.png"));

    public static <T extends class_2586 & class_10633> void method_74340(T blockEntity, class_11950 state, float tickProgress, class_243 cameraPos) {
        state.segments = List.copyOf(blockEntity.method_10937());
    }

    @Override
    public class_11950 method_74335() {
        return new class_11950();
    }

    @Override
    public void method_3569(class_11950 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        method_74342(state, matrices, queue, cameraState);
    }

    /** Each segment is a quad from its bottom to its top, in its colour, stacked from the beacon up. */
    public void method_74342(class_11950 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        int bottom = 0;
        for (class_10633.class_2581 segment : state.segments) {
            int from = bottom, to = bottom + segment.method_10943(), color = segment.method_10944();
            // One flat quad without uv, where the game draws rotating inner and translucent outer
            // beam layers.
            queue.method_73483(matrices, BEAM, (entry, consumer) -> {
                consumer.method_56824(entry, 0.3f, from, 0.5f).method_39415(color).method_60803(state.field_62676);
                consumer.method_56824(entry, 0.3f, to, 0.5f).method_39415(color).method_60803(state.field_62676);
                consumer.method_56824(entry, 0.7f, to, 0.5f).method_39415(color).method_60803(state.field_62676);
                consumer.method_56824(entry, 0.7f, from, 0.5f).method_39415(color).method_60803(state.field_62676);
            });
            // The last segment ends at its own height, whereas the game stretches it much higher.
            bottom = to;
        }
    }

    public boolean method_3563() {
        return true;
    }

    @Override
    public int method_33893() {
        return 256;
    }
}
