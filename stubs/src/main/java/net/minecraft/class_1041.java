// Stand-in for Minecraft's window: a real GLFW window with no rendering API, on the X display.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private final long handle;

    public class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: is there an X display?");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "CUCalendar2025", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open the window");
    }

    public long method_4490() {
        return handle;
    }
}
