// Stand-in for Minecraft's BeaconBlockEntityRenderState (not the game): the beam segments to draw.
package net.minecraft;

import java.util.List;

public class class_11950 extends class_11954 {
    List<class_10633.class_2581> segments = List.of();
}
