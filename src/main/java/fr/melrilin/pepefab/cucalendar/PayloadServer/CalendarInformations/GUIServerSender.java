/*
 * Builds the calendar snapshot for one player and sends it to that player. sendGuiData takes
 * today's server date and the 25 per-day values that RequestCalendarBDD returns for the player's
 * name, and packs them into a JSON object. It then makes sure GUIDataPayload is registered, wraps
 * the JSON in that payload and sends it. CalendarServerNetworking calls it when a client asks for
 * data, and ClientGuiDataStore reads the same keys back.
 */
package fr.melrilin.pepefab.cucalendar.PayloadServer.CalendarInformations;

import com.google.gson.JsonObject;

import fr.melrilin.pepefab.cucalendar.Database.RequestCalendarBDD;

import java.time.LocalDate;

import net.minecraft.class_2658;
import net.minecraft.class_3222;

public class GUIServerSender {

    public static void sendGuiData(class_3222 player) {
        JsonObject data = new JsonObject();

        // Database rows are looked up by this name string; the rewards handler uses the same
        // string, so a claim written there shows up here.
        String playerName = player.method_5477().getString();

        // Uses the server clock, the same source the rewards handler uses with LocalDate.now(), so
        // the date shown matches the day a claim would be recorded for.
        data.addProperty("localdate",
                LocalDate.now().toString());

        // Each "dayN" key must match both the field ClientGuiDataStore reads and the column the
        // rewards handler writes as "day" + day; one send makes 25 separate lookups.
        data.addProperty("day1", RequestCalendarBDD.getPlayer(playerName, "day1"));
        data.addProperty("day2", RequestCalendarBDD.getPlayer(playerName, "day2"));
        data.addProperty("day3", RequestCalendarBDD.getPlayer(playerName, "day3"));
        data.addProperty("day4", RequestCalendarBDD.getPlayer(playerName, "day4"));
        data.addProperty("day5", RequestCalendarBDD.getPlayer(playerName, "day5"));
        data.addProperty("day6", RequestCalendarBDD.getPlayer(playerName, "day6"));
        data.addProperty("day7", RequestCalendarBDD.getPlayer(playerName, "day7"));
        data.addProperty("day8", RequestCalendarBDD.getPlayer(playerName, "day8"));
        data.addProperty("day9", RequestCalendarBDD.getPlayer(playerName, "day9"));
        data.addProperty("day10", RequestCalendarBDD.getPlayer(playerName, "day10"));
        data.addProperty("day11", RequestCalendarBDD.getPlayer(playerName, "day11"));
        data.addProperty("day12", RequestCalendarBDD.getPlayer(playerName, "day12"));
        data.addProperty("day13", RequestCalendarBDD.getPlayer(playerName, "day13"));
        data.addProperty("day14", RequestCalendarBDD.getPlayer(playerName, "day14"));
        data.addProperty("day15", RequestCalendarBDD.getPlayer(playerName, "day15"));
        data.addProperty("day16", RequestCalendarBDD.getPlayer(playerName, "day16"));
        data.addProperty("day17", RequestCalendarBDD.getPlayer(playerName, "day17"));
        data.addProperty("day18", RequestCalendarBDD.getPlayer(playerName, "day18"));
        data.addProperty("day19", RequestCalendarBDD.getPlayer(playerName, "day19"));
        data.addProperty("day20", RequestCalendarBDD.getPlayer(playerName, "day20"));
        data.addProperty("day21", RequestCalendarBDD.getPlayer(playerName, "day21"));
        data.addProperty("day22", RequestCalendarBDD.getPlayer(playerName, "day22"));
        data.addProperty("day23", RequestCalendarBDD.getPlayer(playerName, "day23"));
        data.addProperty("day24", RequestCalendarBDD.getPlayer(playerName, "day24"));
        data.addProperty("day25", RequestCalendarBDD.getPlayer(playerName, "day25"));

        // The payload type has to be registered before it is sent; after the first call this is
        // only a flag check.
        GUIDataPayload.registerCommon();

        // The payload is wrapped in a class_2658 and handed to the player's field_13987 for
        // sending.
        player.field_13987.method_14364(
                new class_2658(new GUIDataPayload(data.toString()))
        );
    }
}
