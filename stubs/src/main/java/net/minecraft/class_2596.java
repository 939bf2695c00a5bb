// Stand-in for Minecraft's Packet (not the game).
package net.minecraft;

public interface class_2596 {
}
