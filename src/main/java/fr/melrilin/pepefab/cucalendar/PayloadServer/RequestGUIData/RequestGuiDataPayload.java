/*
 * Empty client-to-server message that asks for the player's calendar data. It has no fields, so
 * the codec writes nothing and the decoder always builds a new empty record. registerCommon
 * registers the type for client-to-server traffic once, guarded by a flag, and
 * CalendarServerNetworking listens on its ID.
 */
package fr.melrilin.pepefab.cucalendar.PayloadServer.RequestGUIData;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record RequestGuiDataPayload() implements class_8710 {

    public static final class_8710.class_9154<RequestGuiDataPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("uccalendar", "request_gui_data"));

    public static final class_9139<class_2540, RequestGuiDataPayload> CODEC =
            class_9139.method_56438(
                    (RequestGuiDataPayload payload, class_2540 buf) -> {},
                    (class_2540 buf) -> new RequestGuiDataPayload()
            );

    private static boolean registered = false;

    /**
     * The flag keeps repeated calls from registering the same ID twice.
     */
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
