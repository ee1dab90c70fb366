package fr.melrilin.pepefab.cucalendar.Config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.melrilin.pepefab.cucalendar.CUCalendar2025;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The database settings, read from config/cucalendar2025/database.json.
 */
public class ConnectionBDDConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static ConnectionBDDConfig INSTANCE = new ConnectionBDDConfig();

    public String host = "localhost";
    public int port = 3306;
    public String database = "cucalendar";
    public String user = "cucalendar";
    public String password = "cucalendar";

    public static void load() {
        INSTANCE = read("database.json", ConnectionBDDConfig.class, new ConnectionBDDConfig());
    }

    /**
     * Reads the mod's config file of that name; when it is missing, writes the default one and
     * returns it.
     */
    static <T> T read(String fileName, Type type, T defaults) {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(CUCalendar2025.MOD_ID).resolve(fileName);
        try {
            if (Files.notExists(path)) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(defaults));
                return defaults;
            }
            return GSON.fromJson(Files.readString(path), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
