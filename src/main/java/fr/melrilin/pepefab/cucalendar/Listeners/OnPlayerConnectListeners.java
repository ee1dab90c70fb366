package fr.melrilin.pepefab.cucalendar.Listeners;

import fr.melrilin.pepefab.cucalendar.Database.RequestCalendarBDD;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class OnPlayerConnectListeners {

    /**
     * Gives each joining player a calendar row, once.
     */
    public static void onPlayerJoinServer() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                RequestCalendarBDD.addPlayer(handler.field_14140.method_5477().getString()));
    }
}
