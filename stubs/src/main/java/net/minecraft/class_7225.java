// Stand-in for Minecraft's RegistryWrapper (not the game): the stand-in's registries are global, so a lookup carries nothing.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
