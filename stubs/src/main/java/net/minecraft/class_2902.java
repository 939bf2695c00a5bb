// Stand-in for Minecraft's Heightmap (not the game): the one heightmap type the stand-in world answers.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13202
    }
}
