// Stand-in for Minecraft's Fluid (not the game).
package net.minecraft;

public class class_3611 {
}
