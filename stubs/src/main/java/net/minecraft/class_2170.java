// Stand-in for Minecraft's CommandManager: runs the commands registered through Fabric API and
// prints the others (the game's own commands are not rebuilt). Every command handed is kept.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final List<String> commands = new ArrayList<>();

    public class_2170() {
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            callback.register(dispatcher, new class_7157(), class_5364.DEDICATED);
        }
    }

    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        commands.add(line);
        if (dispatcher.canRun(line)) {
            dispatcher.execute(line, source);
        } else {
            System.out.println("[Server] /" + line);
        }
    }

    public enum class_5364 {
        DEDICATED
    }
}
