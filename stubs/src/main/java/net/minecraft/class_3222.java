// Stand-in for Minecraft's ServerPlayerEntity (not the game): a player with no connection.
package net.minecraft;

public class class_3222 extends class_1657 {
}
