// Stand-in for Minecraft's TagKey (not the game): the tag holds its members itself.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(Set<T> values) {
}
