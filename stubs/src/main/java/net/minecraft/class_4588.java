// Stand-in for Minecraft's VertexConsumer (not the game): records each vertex's position, colour, uv and light.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public static final class Vertex {
        public float x, y, z, u, v;
        public int color, light;
    }

    public final List<Vertex> vertices = new ArrayList<>();

    /**
     * The entry is ignored, whereas the game's VertexConsumer transforms the point by the entry's
     * position matrix.
     */
    public class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        Vertex vertex = new Vertex();
        vertex.x = x;
        vertex.y = y;
        vertex.z = z;
        vertices.add(vertex);
        return this;
    }

    public class_4588 method_39415(int argb) {
        vertices.getLast().color = argb;
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        vertices.getLast().u = u;
        vertices.getLast().v = v;
        return this;
    }

    public class_4588 method_60803(int light) {
        vertices.getLast().light = light;
        return this;
    }

    /** Overlay and normal are not recorded. */
    public class_4588 method_22922(int overlay) {
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }
}
