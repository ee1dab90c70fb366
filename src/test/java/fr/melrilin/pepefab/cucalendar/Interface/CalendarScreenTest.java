package fr.melrilin.pepefab.cucalendar.Interface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import fr.melrilin.pepefab.cucalendar.Database.RequestCalendarBDD;
import fr.melrilin.pepefab.cucalendar.Payload.ClientGuiDataStore;
import fr.melrilin.pepefab.cucalendar.PayloadServer.CalendarInformations.GUIDataPayload;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_2658;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The calendar screen's jobs, through the launcher under X: open, draw, claim by click.
 */
class CalendarScreenTest {

    static final LocalDate TODAY = LocalDate.now();
    static final class_310 CLIENT = class_310.method_1551();
    String name;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config", "cucalendar2025", "database.json"));
        Launcher.start();
    }

    @BeforeEach
    void join() throws Exception {
        CLIENT.method_1507(null);
        name = UUID.randomUUID().toString().substring(0, 16);
        Launcher.run("join " + name);
    }

    /** The server sends a calendar dated that day, with those days claimed; a frame follows. */
    static void open(String date, int... claimed) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("localdate", date);
        for (int day = 1; day <= 25; day++) data.addProperty("day" + day, 0);
        for (int day : claimed) data.addProperty("day" + day, 1);
        Launcher.server.player.field_13987.method_14364(new class_2658(new GUIDataPayload(data.toString())));
        Launcher.run("");
    }

    @Test
    void keyOpensTheCalendarInDecemberOnly() throws Exception {
        RequestCalendarBDD.setPlayer(name, "day1", 1);
        Launcher.run("key h");
        if (TODAY.getMonthValue() == 12) {
            assertInstanceOf(InterfacePrincipal.class, CLIENT.field_1755);
            assertEquals(TODAY, ClientGuiDataStore.localDate);
            assertEquals(1, ClientGuiDataStore.day1);
            assertEquals(0, ClientGuiDataStore.day2);
        } else {
            assertNull(CLIENT.field_1755);
            assertTrue(CLIENT.field_1724.chat.get(0).contains("trop tôt"));
        }
    }

    @Test
    void frameDrawsEachDayByItsState() throws Exception {
        open("2026-12-05", 1, 3);
        assertEquals(List.of(
                "cucalendar2025:background.png 307 120 240 240",
                "cucalendar2025:valide.png 345 187 13 13",
                "cucalendar2025:manque.png 383 187 13 13",
                "cucalendar2025:valide.png 420 187 13 13",
                "cucalendar2025:manque.png 458 187 13 13",
                "cucalendar2025:recuperer.png 488 200 28 10"), Launcher.frame);

        class_332 hovered = new class_332();
        CLIENT.field_1755.method_25394(hovered, 500, 205, 0);
        assertEquals("cucalendar2025:recuperer_hover.png 488 200 28 10", hovered.draws.get(5));

        open("2026-12-28", 1, 3);
        assertEquals(26, Launcher.frame.size());
        assertEquals(2, Launcher.frame.stream().filter(draw -> draw.startsWith("cucalendar2025:valide.png")).count());
        assertEquals(23, Launcher.frame.stream().filter(draw -> draw.startsWith("cucalendar2025:manque.png")).count());
    }

    @Test
    void clickOnTheButtonClaimsToday() throws Exception {
        open("2026-12-05");
        int day = TODAY.getDayOfMonth();
        // A press begun off the button and held onto it is no click.
        Launcher.run("click 300 100 500 205");
        assertEquals(0, RequestCalendarBDD.getPlayer(name, "day" + day));
        Launcher.run("click 500 205");
        boolean advent = TODAY.getMonthValue() == 12 && day <= 25;
        assertEquals(advent ? 1 : 0, RequestCalendarBDD.getPlayer(name, "day" + day));
        if (advent) assertNull(CLIENT.field_1755);
    }
}
