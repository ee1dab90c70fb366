// Stand-in for Minecraft's ServerCommandSource: the server console, which prints and keeps the
// feedback it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    public final List<String> feedback = new ArrayList<>();

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        String text = message.get().getString();
        feedback.add(text);
        System.out.println("[Server] " + text);
    }
}
