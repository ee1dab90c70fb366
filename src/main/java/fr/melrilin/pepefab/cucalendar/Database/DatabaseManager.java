package fr.melrilin.pepefab.cucalendar.Database;

import fr.melrilin.pepefab.cucalendar.CUCalendar2025;
import fr.melrilin.pepefab.cucalendar.Config.ConnectionBDDConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The connection to MariaDB, and the calendar table: one row per player name, one column per day
 * from day1 to day25, 1 once that day's reward is claimed.
 */
public class DatabaseManager {

    static Connection connection;

    public static void init() throws SQLException {
        ConnectionBDDConfig config = ConnectionBDDConfig.INSTANCE;
        connection = DriverManager.getConnection(
                "jdbc:mariadb://" + config.host + ":" + config.port + "/" + config.database,
                config.user, config.password);

        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS calendar (player VARCHAR(16) NOT NULL PRIMARY KEY");
        for (int day = 1; day <= 25; day++) {
            sql.append(", day").append(day).append(" INT NOT NULL DEFAULT 0");
        }
        try (Statement statement = connection.createStatement()) {
            statement.execute(sql.append(")").toString());
        }
    }

    public static void close() {
        if (connection == null) return;
        try {
            connection.close();
            CUCalendar2025.LOGGER.info("§a[UCCalendar] Connection BDD fermée.");
        } catch (SQLException e) {
            CUCalendar2025.LOGGER.error("§c[UCCalendar] Erreur à la fermeture de la BDD", e);
        }
    }
}
