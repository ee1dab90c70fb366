// Stand-in for Minecraft's player: a name, and the chat lines it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 {
    private final String name;
    public final List<String> chat = new ArrayList<>();

    protected class_1657(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_43496(class_2561 message) {
        chat.add(message.getString());
        System.out.println("[chat " + name + "] " + message.getString());
    }
}
