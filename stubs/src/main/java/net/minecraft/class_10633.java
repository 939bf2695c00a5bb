// Stand-in for Minecraft's BeamEmitter and its BeamSegment (not the game).
package net.minecraft;

import java.util.List;

public interface class_10633 {
    List<class_2581> method_10937();

    class class_2581 {
        private final int color;
        private int height = 1;

        public class_2581(int color) {
            this.color = color;
        }

        public int method_10944() {
            return color;
        }

        public int method_10943() {
            return height;
        }

        public void method_10942() {
            height++;
        }
    }
}
