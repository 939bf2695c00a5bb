// Stand-in for Minecraft's Entity (not the game): a position.
package net.minecraft;

public abstract class class_1297 {
    private double x, y, z;

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }
}
