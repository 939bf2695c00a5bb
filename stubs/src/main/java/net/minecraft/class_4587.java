// Stand-in for Minecraft's MatrixStack (not the game): the stand-in draws untransformed, so an entry holds nothing.
package net.minecraft;

public class class_4587 {
    private final class_4665 entry = new class_4665();

    public class_4665 method_23760() {
        return entry;
    }

    public static final class class_4665 {
    }
}
