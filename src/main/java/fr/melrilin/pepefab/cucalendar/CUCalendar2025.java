/*
 * Sets up the mod at startup. The three payload types and the rewards receiver are registered in
 * every environment, and a client stops there. On a server, both configs are loaded before the
 * database is opened. An SQL failure while opening it aborts startup. The reload command, the join
 * listener and the GUI-data request receiver are registered next, and the database is closed when
 * the server stops.
 */
package fr.melrilin.pepefab.cucalendar;

import fr.melrilin.pepefab.cucalendar.Commands.ReloadCommand;
import fr.melrilin.pepefab.cucalendar.Config.ConnectionBDDConfig;
import fr.melrilin.pepefab.cucalendar.Config.RewardsConfig;
import fr.melrilin.pepefab.cucalendar.Database.DatabaseManager;
import fr.melrilin.pepefab.cucalendar.Listeners.OnPlayerConnectListeners;
import fr.melrilin.pepefab.cucalendar.PayloadServer.CalendarInformations.GUIDataPayload;
import fr.melrilin.pepefab.cucalendar.PayloadServer.RequestGUIData.CalendarServerNetworking;
import fr.melrilin.pepefab.cucalendar.PayloadServer.RequestGUIData.RequestGuiDataPayload;
import fr.melrilin.pepefab.cucalendar.PayloadServer.RewardsPayload.ClientToServerRewardsPayload;
import fr.melrilin.pepefab.cucalendar.PayloadServer.RewardsPayload.RewardsServerNetworkHandler;

import java.sql.SQLException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CUCalendar2025 implements ModInitializer {
    public static final String MOD_ID = "cucalendar2025";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Payload registration runs before the environment check, so the client and the server
        // both know these types.
        GUIDataPayload.registerCommon();
        RequestGuiDataPayload.registerCommon();
        ClientToServerRewardsPayload.registerCommon();
        RewardsServerNetworkHandler.registerServerReceivers();

        // The physical client returns here, so nothing below runs in a client environment.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            return;
        }

        // ---------- SERVEUR ----------
        ConnectionBDDConfig.load();
        RewardsConfig.load();

        try {
            DatabaseManager.init();
            LOGGER.info("§a[UCCalendar] Connection BDD réussi !");
        } catch (SQLException e) {
            // Rethrowing as an unchecked exception makes mod initialization fail instead of
            // leaving the server running without a database.
            throw new RuntimeException(e);
        }

        ReloadCommand.register();
        OnPlayerConnectListeners.onPlayerJoinServer();
        CalendarServerNetworking.registerServerReceivers();

        // Closing on SERVER_STOPPING releases the connection opened by DatabaseManager.init while
        // the server shuts down.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> DatabaseManager.close());
    }
}
