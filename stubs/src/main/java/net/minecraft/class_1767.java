// Stand-in for Minecraft's DyeColor (not the game): built from its ARGB entity colour; method_7787 is getEntityColor().
package net.minecraft;

public record class_1767(int method_7787) {
}
