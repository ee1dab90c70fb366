/*
 * Answers client requests for calendar data. When a RequestGuiDataPayload arrives, the handler
 * captures the sending player and queues GUIServerSender.sendGuiData through
 * context.server().execute, so the lookup and reply run as server tasks.
 */
package fr.melrilin.pepefab.cucalendar.PayloadServer.RequestGUIData;

import fr.melrilin.pepefab.cucalendar.PayloadServer.CalendarInformations.GUIServerSender;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class CalendarServerNetworking {

    public static void registerServerReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(
                RequestGuiDataPayload.ID,
                (payload, context) -> {
                    class_3222 player = context.player();

                    context.server().execute(() -> {
                        GUIServerSender.sendGuiData(player);
                    });
                }
        );
    }
}
