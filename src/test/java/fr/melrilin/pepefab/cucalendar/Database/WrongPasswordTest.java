package fr.melrilin.pepefab.cucalendar.Database;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.Test;

class WrongPasswordTest {

    @Test
    void wrongPasswordStopsTheStart() throws Exception {
        Path config = Files.createDirectories(Path.of("config", "cucalendar2025")).resolve("database.json");
        Files.writeString(config, "{\"host\": \"localhost\", \"port\": 3306, \"database\": \"cucalendar\", \"user\": \"cucalendar\", \"password\": \"wrong\"}");
        try {
            RuntimeException thrown = assertThrows(RuntimeException.class, Launcher::start);
            assertInstanceOf(SQLException.class, thrown.getCause());
        } finally {
            Files.delete(config);
        }
    }
}
