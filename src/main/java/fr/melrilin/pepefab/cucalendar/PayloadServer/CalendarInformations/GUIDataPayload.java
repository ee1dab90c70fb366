/*
 * Carries the calendar data from server to client as one JSON string: the codec writes and reads
 * that string on the buffer, and asJson turns it back into an object on the receiving side.
 */
package fr.melrilin.pepefab.cucalendar.PayloadServer.CalendarInformations;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record GUIDataPayload(String json) implements class_8710 {

    public static final class_8710.class_9154<GUIDataPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("uccalendar", "gui_data"));

    /**
     * Encoder and decoder must stay symmetric: method_10814 writes the string and method_19772
     * reads it back.
     */
    public static final class_9139<class_2540, GUIDataPayload> CODEC =
            class_9139.method_56438(
                    (GUIDataPayload value, class_2540 buf) -> buf.method_10814(value.json),
                    (class_2540 buf) -> new GUIDataPayload(buf.method_19772())
            );

    private static boolean registered = false;

    /**
     * Registers the type for server-to-client play traffic once; the flag makes later calls, such
     * as the one in every sendGuiData, do nothing.
     */
    public static void registerCommon() {
        if (!registered) {
            PayloadTypeRegistry.playS2C().register(ID, CODEC);
            registered = true;
        }
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Parses again on each call; text that is not a JSON object throws.
     */
    public JsonObject asJson() {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
