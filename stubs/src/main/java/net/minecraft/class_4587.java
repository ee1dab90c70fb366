// Stand-in for Minecraft's MatrixStack: a stack of 2D translations and scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    // x, y, scaleX, scaleY
    private float[] top = {0, 0, 1, 1};
    private final Deque<float[]> stack = new ArrayDeque<>();

    public void method_22903() {
        stack.push(top.clone());
    }

    public void method_22909() {
        top = stack.pop();
    }

    /**
     * The z offset is ignored, unlike Minecraft's 3D matrices.
     */
    public void method_46416(float x, float y, float z) {
        top[0] += x * top[2];
        top[1] += y * top[3];
    }

    public void method_22905(float x, float y, float z) {
        top[2] *= x;
        top[3] *= y;
    }

    float[] apply(int x, int y, int width, int height) {
        return new float[] {top[0] + x * top[2], top[1] + y * top[3], width * top[2], height * top[3]};
    }
}
