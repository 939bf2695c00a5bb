// Stand-in for Minecraft's BlockEntity (not the game): type, position, world, and saving through views.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private final class_2680 cachedState;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    /** The game flags the chunk for saving; the stand-in world saves nothing by itself. */
    public void method_5431() {
    }

    /** The game flags the block entity as gone; the stand-in world has already dropped it. */
    public void method_11012() {
    }

    protected void method_11014(class_11368 view) {
    }

    protected void method_11007(class_11372 view) {
    }

    /** Loads saved data, as the game does when a chunk or a packet arrives. */
    public final void method_58690(class_11368 view) {
        method_11014(view);
    }

    public final class_2487 method_58692(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(new class_11372(nbt));
        return nbt;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596 method_38235() {
        return null;
    }
}
