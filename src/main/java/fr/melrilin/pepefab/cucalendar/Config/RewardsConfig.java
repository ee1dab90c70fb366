package fr.melrilin.pepefab.cucalendar.Config;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The commands of each day, read from config/cucalendar2025/rewards.json: for each day, by its
 * number, a list of server commands in which %player% stands for the player's name.
 */
public class RewardsConfig {

    public static RewardsConfig INSTANCE = new RewardsConfig(Map.of());

    private final Map<Integer, List<String>> days;

    private RewardsConfig(Map<Integer, List<String>> days) {
        this.days = days;
    }

    public static void load() {
        Map<Integer, List<String>> defaults = new TreeMap<>();
        for (int day = 1; day <= 25; day++) {
            defaults.put(day, List.of("give %player% minecraft:diamond " + day));
        }
        INSTANCE = new RewardsConfig(ConnectionBDDConfig.read("rewards.json", new TypeToken<Map<Integer, List<String>>>() {}.getType(), defaults));
    }

    public List<String> getCommandsForDay(int day) {
        return days.getOrDefault(day, List.of());
    }
}
