/*
 * Builds every arena from the plugin config when constructed, then answers lookups by member
 * player or by id. Each key under arena-list is an arena id; its spawns section names the teams,
 * and for each team a spawn location and a bed location with a facing are read in the arena's
 * configured world. Both lookups scan the list in order and return null when nothing matches.
 */
package me.zalberex.bedwars.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zalberex.bedwars.Bedwars;
import me.zalberex.bedwars.objects.Arena;
import me.zalberex.bedwars.objects.BedLocation;
import me.zalberex.bedwars.objects.Team;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ArenaManager {
    private List<Arena> arenaList;

    public ArenaManager(Bedwars main) {
        arenaList = new ArrayList<>();
        FileConfiguration config = main.getConfig();
        for(String key : config.getConfigurationSection("arena-list").getKeys(false)) {
            HashMap<Team, Location> spawns = new HashMap<>();
            for(String team : config.getConfigurationSection("arena-list." + key + ".spawns").getKeys(false)) {
                // Team names are upper-cased before Team.valueOf, so config keys may be written in
                // lower case; a name with no matching constant throws IllegalArgumentException and
                // stops loading.
                spawns.put(Team.valueOf(team.toUpperCase()),
                        new Location(Bukkit.getWorld(config.getString("arena-list." + key + ".world")),
                                config.getDouble("arena-list." + key + ".spawns." + team + ".x"),
                                config.getDouble("arena-list." + key + ".spawns." + team + ".y"),
                                config.getDouble("arena-list." + key + ".spawns." + team + ".z"),
                                (float) config.getDouble("arena-list." + key + ".spawns." + team + ".yaw"),
                                (float) config.getDouble("arena-list." + key + ".spawns." + team + ".pitch")));
            }
            HashMap<Team, BedLocation> bedLocations = new HashMap<>();
            // Bed entries are keyed by the team names under spawns, so every team with a spawn
            // must also have a beds entry with x, y, z and a facing that names a BlockFace.
            for(String team : config.getConfigurationSection("arena-list." + key + ".spawns").getKeys(false)) {
                bedLocations.put(Team.valueOf(team.toUpperCase()),
                        new BedLocation(Bukkit.getWorld(config.getString("arena-list." + key + ".world")),
                                config.getDouble("arena-list." + key + ".beds." + team + ".x"),
                                config.getDouble("arena-list." + key + ".beds." + team + ".y"),
                                config.getDouble("arena-list." + key + ".beds." + team + ".z"),
                                BlockFace.valueOf(
                                        config.getString("arena-list." + key + ".beds." + team + ".facing")
                                                .toUpperCase())));
            }
            // The section key is parsed as the arena id, e.g. key "2" gives arena 2; a non-numeric
            // key throws NumberFormatException.
            arenaList.add(new Arena(main, Integer.parseInt(key), config.getInt("arena-list." + key + ".y-respawn"), spawns, bedLocations));
        }
    }

    public List<Arena> getArenaList() {
        return arenaList;
    }

    /**
     * Membership is checked by UUID; the first arena holding the player is returned.
     */
    public Arena getArena(Player player) {
        for(Arena arena : arenaList) {
            if(arena.getPlayers().contains(player.getUniqueId()))
                return arena;
        }
        return null;
    }

    public Arena getArena(int id) {
        for(Arena arena : arenaList) {
            if(arena.getId() == id)
                return arena;
        }
        return null;
    }
}
