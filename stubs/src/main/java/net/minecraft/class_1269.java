// Stand-in for Minecraft's ActionResult (not the game).
package net.minecraft;

public enum class_1269 {
    field_5812("SUCCESS"), field_5811("PASS"), field_52423("PASS_TO_DEFAULT_BLOCK_ACTION");

    private final String name;

    class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
