// Stand-in for Minecraft's PlayerEntity (not the game).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
}
