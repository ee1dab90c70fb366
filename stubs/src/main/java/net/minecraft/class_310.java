// Stand-in for Minecraft's client: its player, window and open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_1041 window;
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        // Uses a fixed 854 by 480 size, unlike Minecraft, which passes the GUI-scaled window size.
        screen.field_22789 = class_1041.WIDTH;
        screen.field_22790 = class_1041.HEIGHT;
        screen.method_25426();
    }
}
