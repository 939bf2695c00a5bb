// Stand-in for Minecraft's BlockHitResult (not the game): the block that was hit.
package net.minecraft;

public record class_3965(class_2338 blockPos) {
}
