// Stand-in for Minecraft's NbtCompound (not the game): named values, as codecs write them (Integer, String, List, Map).
package net.minecraft;

import java.util.TreeMap;

public class class_2487 extends TreeMap<String, Object> {
}
