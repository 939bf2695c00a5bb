// Stand-in for Minecraft's Stainable (not the game): a block that tints a beacon beam.
package net.minecraft;

public interface class_4275 {
    class_1767 method_10622();
}
