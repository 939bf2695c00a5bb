// Stand-in for Minecraft's EntityRenderDispatcher (not the game).
package net.minecraft;

public class class_898 {
}
