// Stand-in for Minecraft's ColorHelper (not the game).
package net.minecraft;

public class class_9848 {
    /** The per-channel average of two ARGB colours. */
    public static int method_61332(int first, int second) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            result |= ((first >>> shift & 255) + (second >>> shift & 255)) / 2 << shift;
        }
        return result;
    }
}
