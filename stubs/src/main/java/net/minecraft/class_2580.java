// Stand-in for Minecraft's BeaconBlockEntity (not the game): only its sound helper, which records into the world.
package net.minecraft;

public class class_2580 {
    public static void method_10938(class_1937 world, class_2338 pos, class_3414 sound) {
        world.sounds.add(sound);
    }
}
