// Stand-in for Minecraft's server-side player.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private final MinecraftServer server;

    public class_3222(MinecraftServer server, String name) {
        super(name);
        this.server = server;
    }

    /** Closes the screen open on the client, as the game does when the server closes it. */
    public void method_7346() {
        class_310.method_1551().method_1507(null);
    }

    public MinecraftServer method_5682() {
        return server;
    }
}
