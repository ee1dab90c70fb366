// Stand-in for Minecraft's dedicated server, with its one connected player.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final class_2170 commandManager = new class_2170();
    private final class_2168 console = new class_2168();
    public class_3222 player;

    /** Runs the task at once. */
    public void execute(Runnable task) {
        task.run();
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return console;
    }
}
