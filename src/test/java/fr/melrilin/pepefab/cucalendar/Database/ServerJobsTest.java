package fr.melrilin.pepefab.cucalendar.Database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.melrilin.pepefab.cucalendar.Config.RewardsConfig;
import fr.melrilin.pepefab.cucalendar.Interface.InterfacePrincipal;
import fr.melrilin.pepefab.cucalendar.PayloadServer.RewardsPayload.ClientToServerRewardsPayload;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The server's jobs, through the launcher, on one game: start, join, claim, reload, stop.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerJobsTest {

    static final Path CONFIG = Path.of("config", "cucalendar2025");
    static final LocalDate TODAY = LocalDate.now();

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG.resolve("database.json"));
        Files.deleteIfExists(CONFIG.resolve("rewards.json"));
        Launcher.start();
    }

    static String join() throws Exception {
        String name = UUID.randomUUID().toString().substring(0, 16);
        Launcher.run("join " + name);
        return name;
    }

    @Test
    @Order(1)
    void startWritesDefaultConfigsAndCreatesTheTable() throws Exception {
        assertTrue(Files.exists(CONFIG.resolve("database.json")));
        assertTrue(Files.exists(CONFIG.resolve("rewards.json")));
        assertEquals(List.of("give %player% minecraft:diamond 25"), RewardsConfig.INSTANCE.getCommandsForDay(25));
        try (ResultSet table = DatabaseManager.connection.getMetaData().getTables("cucalendar", null, "calendar", null)) {
            assertTrue(table.next());
        }
    }

    @Test
    @Order(2)
    void joinAddsTheRowOnce() throws Exception {
        String name = join();
        try (PreparedStatement select = DatabaseManager.connection.prepareStatement("SELECT * FROM calendar WHERE player = ?")) {
            select.setString(1, name);
            ResultSet row = select.executeQuery();
            assertTrue(row.next());
            for (int day = 1; day <= 25; day++) assertEquals(0, row.getInt("day" + day));
        }
        RequestCalendarBDD.setPlayer(name, "day2", 1);
        Launcher.run("join " + name);
        assertEquals(1, RequestCalendarBDD.getPlayer(name, "day2"));
        // No row, or no such day: 0.
        assertEquals(0, RequestCalendarBDD.getPlayer(name + "?", "day2"));
        assertEquals(0, RequestCalendarBDD.getPlayer(name, "day26"));
    }

    @Test
    @Order(3)
    void claimGrantsTodayOnceAndOnlyInAdvent() throws Exception {
        String name = join();
        class_310.method_1551().method_1507(new InterfacePrincipal());
        List<String> commands = Launcher.server.method_3734().commands;
        List<String> chat = Launcher.server.player.chat;
        int before = commands.size();
        int day = TODAY.getDayOfMonth();

        ClientPlayNetworking.send(new ClientToServerRewardsPayload(name));

        if (TODAY.getMonthValue() == 12 && day <= 25) {
            assertEquals(1, RequestCalendarBDD.getPlayer(name, "day" + day));
            assertEquals(List.of("give " + name + " minecraft:diamond " + day), commands.subList(before, commands.size()));
            assertNull(class_310.method_1551().field_1755);
            assertTrue(chat.get(0).contains(day == 25 ? "dernière récompense" : "Revenez demain"), chat.get(0));

            ClientPlayNetworking.send(new ClientToServerRewardsPayload(name));
            assertTrue(chat.get(1).contains("déjà récupéré"), chat.get(1));
            assertEquals(before + 1, commands.size());
        } else {
            for (int d = 1; d <= 25; d++) assertEquals(0, RequestCalendarBDD.getPlayer(name, "day" + d));
            assertEquals(before, commands.size());
            class_310.method_1551().method_1507(null);
        }
    }

    @Test
    @Order(4)
    void reloadReadsTheConfigsAndReconnects() throws Exception {
        Files.writeString(CONFIG.resolve("rewards.json"), "{\"1\": [\"say %player% reloaded\"]}");
        Connection before = DatabaseManager.connection;

        Launcher.run("/cucalendar reload");

        assertEquals(List.of("§a[UCCalendar] Configuration rechargée !"), Launcher.server.method_3739().feedback);
        assertTrue(before.isClosed());
        assertTrue(DatabaseManager.connection.isValid(1));
        assertEquals(List.of("say %player% reloaded"), RewardsConfig.INSTANCE.getCommandsForDay(1));
        assertEquals(List.of(), RewardsConfig.INSTANCE.getCommandsForDay(2));
    }

    @Test
    @Order(5)
    void stopClosesTheDatabase() throws Exception {
        assertFalse(Launcher.run("stop"));
        assertTrue(DatabaseManager.connection.isClosed());
    }
}
