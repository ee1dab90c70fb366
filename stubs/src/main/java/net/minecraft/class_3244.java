// Stand-in for Minecraft's ServerPlayNetworkHandler: the server's side of the in-JVM connection to
// its one client.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class class_3244 implements PacketSender {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public void method_14364(class_2658 packet) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().copy(packet.payload()));
    }
}
