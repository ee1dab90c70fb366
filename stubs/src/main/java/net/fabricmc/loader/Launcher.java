// Stand-in for the Fabric loader and the game: starts the mod from fabric.mod.json in one JVM that
// plays a dedicated server and its one connected client, then runs typed commands, one a line:
// join NAME, key LETTER, click X Y [X2 Y2], /COMMAND, stop.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class Launcher {
    public static MinecraftServer server;
    /** The draws of the last frame rendered. */
    public static List<String> frame = List.of();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && run(line.trim())) {
            // one command a line
        }
    }

    public static void start() throws IOException, ReflectiveOperationException {
        JsonObject entrypoints;
        try (Reader mod = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(mod).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        FabricLoader.getInstance().environmentType = EnvType.SERVER;
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        server = new MinecraftServer();
        FabricLoader.getInstance().environmentType = EnvType.CLIENT;
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        class_310.method_1551().window = new class_1041();
    }

    /** Runs one typed command, then a client tick and a frame; false once the server has stopped. */
    public static boolean run(String line) throws AWTException {
        class_310 client = class_310.method_1551();
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> {
                server.player = new class_3222(server, words[1]);
                client.field_1724 = new class_746(words[1]);
                System.out.println(words[1] + " joined the game");
                for (ServerPlayConnectionEvents.Join listener : ServerPlayConnectionEvents.JOIN.listeners) {
                    listener.onPlayReady(server.player.field_13987, server.player.field_13987, server);
                }
            }
            case "key" -> {
                // As in the game, key bindings count only in a world with no screen open.
                if (client.field_1724 != null && client.field_1755 == null) {
                    for (class_304 binding : KeyBindingHelper.BINDINGS) {
                        if (binding.code == Character.toUpperCase(words[1].charAt(0))) binding.press();
                    }
                }
            }
            case "click" -> click(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                    Integer.parseInt(words[words.length > 3 ? 3 : 1]), Integer.parseInt(words[words.length > 3 ? 4 : 2]));
            case "stop" -> {
                for (ServerLifecycleEvents.ServerStopping listener : ServerLifecycleEvents.SERVER_STOPPING.listeners) {
                    listener.onServerStopping(server);
                }
                System.out.println("Server stopped");
                return false;
            }
            default -> {
                if (line.startsWith("/")) server.method_3734().method_44252(server.method_3739(), line);
                else if (!line.isEmpty()) System.out.println("Unknown command: " + line);
            }
        }
        GLFW.glfwPollEvents();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);
        if (client.field_1755 != null) render();
        return true;
    }

    /** Presses the left button with the real pointer at X,Y in the window for a frame; moves it held to X2,Y2 for another. */
    private static void click(int x, int y, int x2, int y2) throws AWTException {
        long window = class_310.method_1551().window.method_4490();
        int[] left = new int[1];
        int[] top = new int[1];
        GLFW.glfwGetWindowPos(window, left, top);
        Robot mouse = new Robot();
        mouse.mouseMove(left[0] + x, top[0] + y);
        mouse.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        awaitButton(window, GLFW.GLFW_PRESS);
        if (class_310.method_1551().field_1755 != null) render();
        if (x2 != x || y2 != y) {
            mouse.mouseMove(left[0] + x2, top[0] + y2);
            if (class_310.method_1551().field_1755 != null) render();
        }
        mouse.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        awaitButton(window, GLFW.GLFW_RELEASE);
    }

    private static void awaitButton(long window, int state) {
        for (int i = 0; i < 200 && GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) != state; i++) {
            GLFW.glfwWaitEventsTimeout(0.01);
        }
    }

    private static void render() {
        class_310 client = class_310.method_1551();
        double[] x = new double[1];
        double[] y = new double[1];
        GLFW.glfwGetCursorPos(client.window.method_4490(), x, y);
        System.out.println("[frame] " + client.field_1755.getClass().getSimpleName() + " at " + (int) x[0] + " " + (int) y[0]);
        class_332 context = new class_332();
        client.field_1755.method_25394(context, (int) x[0], (int) y[0], 0);
        frame = context.draws;
    }
}
