/*
 * Client-to-server message that asks the server to grant today's calendar reward. It carries one
 * player name string, which the codec writes and reads as a single string. registerCommon
 * registers the type for client-to-server traffic once, and RewardsServerNetworkHandler listens on
 * its ID.
 */
package fr.melrilin.pepefab.cucalendar.PayloadServer.RewardsPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ClientToServerRewardsPayload(String playerName) implements class_8710 {

    public static final class_8710.class_9154<ClientToServerRewardsPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("cucalendar2025", "rewards"));

    public static final class_9139<class_2540, ClientToServerRewardsPayload> CODEC =
            class_9139.method_56438(
                    (ClientToServerRewardsPayload value, class_2540 buf) -> buf.method_10814(value.playerName),
                    (class_2540 buf) -> new ClientToServerRewardsPayload(buf.method_19772())
            );

    private static boolean registered = false;

    public static void registerCommon() {
        if (!registered) {
            PayloadTypeRegistry.playC2S().register(ID, CODEC);
            registered = true;
        }
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
