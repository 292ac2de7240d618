/*
 * Gives static access to the plugin's config. setupConfig must run once before any getter, because
 * each getter reads the FileConfiguration it stores. The values read are required players,
 * countdown seconds and the lobby spawn, each under a fixed key.
 */
package me.zalberex.bedwars.config;

import me.zalberex.bedwars.Bedwars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {
    private static FileConfiguration config;

    public static void setupConfig(Bedwars main) {
        main.saveDefaultConfig();
        config = main.getConfig();
    }

    /**
     * With Bukkit's FileConfiguration, a missing key reads as 0.
     */
    public static int getReqPlayers() {
        return config.getInt("required-players");
    }

    public static int getCountdownTime() {
        return config.getInt("countdown-seconds");
    }

    /**
     * Builds a new Location on every call from the lobby-spawn world, x, y, z, yaw and pitch keys;
     * the two angles are stored as doubles and narrowed to float.
     */
    public static Location getLobbySpawnLoc() {
        return new Location(Bukkit.getWorld(config.getString("lobby-spawn.world")),
                config.getDouble("lobby-spawn.x"),
                config.getDouble("lobby-spawn.y"),
                config.getDouble("lobby-spawn.z"),
                (float) config.getDouble("lobby-spawn.yaw"),
                (float) config.getDouble("lobby-spawn.pitch"));
    }
}
