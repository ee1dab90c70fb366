// Stand-in for Minecraft's DrawContext: nothing is painted. Each draw is printed and kept, with its
// on-screen rectangle after the matrix stack; each texture is loaded from assets/<namespace>/<path>.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;

public class class_332 {
    private static final Set<class_2960> LOADED = new HashSet<>();
    private final class_4587 matrices = new class_4587();
    public final List<String> draws = new ArrayList<>();

    /**
     * Fixed 854 here; Minecraft gives the GUI-scaled width.
     */
    public int method_51421() {
        return class_1041.WIDTH;
    }

    public int method_51443() {
        return class_1041.HEIGHT;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "/assets/" + texture.namespace() + "/" + texture.path();
        if (!LOADED.contains(texture)) {
            try (InputStream in = class_332.class.getResourceAsStream(path)) {
                // Throws on a missing texture; Minecraft draws its placeholder instead.
                if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("Missing texture " + path);
            } catch (IOException e) {
                throw new IllegalStateException("Unreadable texture " + path, e);
            }
            LOADED.add(texture);
        }
        draw(texture.toString(), x, y, width, height);
    }

    /**
     * Ignores the stack and paints nothing, unlike Minecraft.
     */
    public void method_51427(class_1799 stack, int x, int y) {
        draw("item", x, y, 16, 16);
    }

    /**
     * Color and shadow are ignored.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\"", x, y, textRenderer.method_1727(text), 9);
    }

    private void draw(String what, int x, int y, int width, int height) {
        float[] p = matrices.apply(x, y, width, height);
        String line = what + " " + Math.round(p[0]) + " " + Math.round(p[1]) + " " + Math.round(p[2]) + " " + Math.round(p[3]);
        draws.add(line);
        System.out.println("[draw] " + line);
    }
}
