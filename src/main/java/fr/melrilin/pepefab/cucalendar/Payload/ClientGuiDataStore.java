/*
 * Holds, on the client, the calendar data the server sends, and opens the calendar screen when it
 * arrives. registerClientReceiver installs a handler for GUIDataPayload that parses the JSON,
 * copies "localdate" and the 25 "dayN" values into the static fields, then hands a new
 * InterfacePrincipal to the client. Those static fields are the shared state other client code
 * reads. Until the first payload arrives they keep their defaults: a null date and zero for every
 * day.
 */
package fr.melrilin.pepefab.cucalendar.Payload;

import com.google.gson.JsonObject;

import fr.melrilin.pepefab.cucalendar.Interface.InterfacePrincipal;
import fr.melrilin.pepefab.cucalendar.PayloadServer.CalendarInformations.GUIDataPayload;

import java.time.LocalDate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientGuiDataStore {

    public static LocalDate localDate;
    /**
     * Each dayN holds the number the server sent under key "dayN"; the rewards handler treats a
     * value of 1 or more as already claimed.
     */
    public static int day1, day2, day3, day4, day5, day6, day7, day8, day9, day10,
            day11, day12, day13, day14, day15, day16, day17, day18, day19, day20,
            day21, day22, day23, day24, day25;

    private static boolean registered = false;

    public static void registerClientReceiver() {
        // The flag stops a second call from installing another receiver for the same payload ID.
        if (registered) return;
        registered = true;

        ClientPlayNetworking.registerGlobalReceiver(
                GUIDataPayload.ID,
                (payload, context) -> {
                    JsonObject json = payload.asJson();

                    // Expects ISO yyyy-MM-dd text, which GUIServerSender produces with
                    // LocalDate.toString(); a missing key makes json.get return null, so the call
                    // throws and the screen is not opened.
                    localDate = LocalDate.parse(json.get("localdate").getAsString());
                    // Fields are set one at a time, so if a later key is missing, the earlier
                    // fields already hold the new values.
                    day1  = json.get("day1").getAsInt();
                    day2  = json.get("day2").getAsInt();
                    day3  = json.get("day3").getAsInt();
                    day4  = json.get("day4").getAsInt();
                    day5  = json.get("day5").getAsInt();
                    day6  = json.get("day6").getAsInt();
                    day7  = json.get("day7").getAsInt();
                    day8  = json.get("day8").getAsInt();
                    day9  = json.get("day9").getAsInt();
                    day10 = json.get("day10").getAsInt();
                    day11 = json.get("day11").getAsInt();
                    day12 = json.get("day12").getAsInt();
                    day13 = json.get("day13").getAsInt();
                    day14 = json.get("day14").getAsInt();
                    day15 = json.get("day15").getAsInt();
                    day16 = json.get("day16").getAsInt();
                    day17 = json.get("day17").getAsInt();
                    day18 = json.get("day18").getAsInt();
                    day19 = json.get("day19").getAsInt();
                    day20 = json.get("day20").getAsInt();
                    day21 = json.get("day21").getAsInt();
                    day22 = json.get("day22").getAsInt();
                    day23 = json.get("day23").getAsInt();
                    day24 = json.get("day24").getAsInt();
                    day25 = json.get("day25").getAsInt();

                    System.out.println("[CLIENT] Données GUI reçues : " + json);
                    // The screen is built only after every field is set, so InterfacePrincipal
                    // sees the full new data when it is constructed.
                    class_310 client = class_310.method_1551();
                    client.method_1507(new InterfacePrincipal());
                });
    }
}
