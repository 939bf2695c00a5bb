// Stand-in for Minecraft's CameraRenderState (not the game): nothing the stand-in renderer reads.
package net.minecraft;

public class class_12075 {
}
