// Stand-in for Minecraft's Item and Item.Settings (not the game).
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {
    }

    public static class class_1793 {
        /** The game derives translation keys and models from the key; the stand-in has neither. */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_63685() {
            return this;
        }
    }
}
