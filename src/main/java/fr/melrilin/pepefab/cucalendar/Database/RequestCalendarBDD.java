package fr.melrilin.pepefab.cucalendar.Database;

import fr.melrilin.pepefab.cucalendar.CUCalendar2025;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes the calendar table. The column names come from the code ("day" + n); every
 * value is a parameter. An SQL error is logged, and a read then gives 0.
 */
public class RequestCalendarBDD {

    public static int getPlayer(String playerName, String column) {
        try (PreparedStatement statement = DatabaseManager.connection.prepareStatement("SELECT " + column + " FROM calendar WHERE player = ?")) {
            statement.setString(1, playerName);
            try (ResultSet result = statement.executeQuery()) {
                return result.next() ? result.getInt(1) : 0;
            }
        } catch (SQLException e) {
            CUCalendar2025.LOGGER.error("§c[UCCalendar] Lecture de {} pour {} impossible", column, playerName, e);
            return 0;
        }
    }

    public static void setPlayer(String playerName, String column, int value) {
        update("INSERT INTO calendar (player, " + column + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE " + column + " = VALUES(" + column + ")", playerName, value);
    }

    /**
     * Adds the player's row, every day at 0, unless it is there already.
     */
    public static void addPlayer(String playerName) {
        update("INSERT IGNORE INTO calendar (player) VALUES (?)", playerName);
    }

    private static void update(String sql, Object... values) {
        try (PreparedStatement statement = DatabaseManager.connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        } catch (SQLException e) {
            CUCalendar2025.LOGGER.error("§c[UCCalendar] Écriture impossible : {}", sql, e);
        }
    }
}
