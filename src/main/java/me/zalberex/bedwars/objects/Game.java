/*
 * Runs one live match of an arena. start deals the arena's players to teams, places both halves of
 * every bed and begins a per-tick void check. destroyBed shrinks the set of teams that still have
 * a bed, and death shrinks the player-to-team map until one team is left, which resets the arena.
 * respawn picks a team spawn or the lobby from that map, and cancelTasks stops the void check.
 */
package me.zalberex.bedwars.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import me.zalberex.bedwars.GameState;
import me.zalberex.bedwars.config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class Game {
    private Arena arena;
    /**
     * Holds each dealt player's team; an eliminated player's entry is removed, so a missing entry
     * means teamless.
     */
    private HashMap<UUID, Team> teams = new HashMap<>();
    /**
     * Holds the teams whose bed still stands; start fills it and destroyBed empties it.
     */
    private Set<Team> beds = new HashSet<>();
    private BukkitRunnable voidTask;

    public Game(Arena arena) {
        this.arena = arena;
    }

    public void start() {
        arena.setGameState(GameState.LIVE);
        // Enum order (RED, BLUE, GREEN, YELLOW) over teams that have a spawn, so dealing follows
        // declaration order.
        List<Team> arenaTeams = arena.getSpawnLocations().keySet().stream().sorted().toList();
        for(int i = 0; i < arena.getPlayers().size(); i++) {
            // Deals round-robin: three players with RED and BLUE give indexes 0, 1, 2 the teams
            // RED, BLUE, RED.
            Team team = arenaTeams.get(i % arenaTeams.size());
            teams.put(arena.getPlayers().get(i), team);
            Bukkit.getPlayer(arena.getPlayers().get(i)).teleport(arena.getSpawnLocations().get(team));
        }
        arena.getBedLocations().forEach((team, bedLocation) -> {
            // A bed is two blocks: the foot at the stored location and the head one block toward
            // the facing.
            for(Block block : List.of(bedLocation.getBlock(), bedLocation.getBlock().getRelative(bedLocation.getFacing()))) {
                // The part state is foot only for the stored block; physics is off, so placing one
                // half alone triggers no block updates.
                block.setBlockData(Material.RED_BED.createBlockData("[facing=" + bedLocation.getFacing().name().toLowerCase()
                        + ",part=" + (block.equals(bedLocation.getBlock()) ? "foot" : "head") + "]"), false);
                // Tags both halves with the team's enum name as plugin-owned fixed metadata.
                block.setMetadata("team", new FixedMetadataValue(arena.getMain(), team.name()));
            }
            beds.add(team);
        });
        arena.sendMessage(ChatColor.GREEN + "The game has started!");

        // Each tick, kills any arena player below the arena's respawn height through setHealth(0).
        voidTask = new BukkitRunnable() {
            @Override
            public void run() {
                // Iterates a copy, so changes to the arena's player list during a kill do not
                // disturb the loop.
                for(UUID uuid : new ArrayList<>(arena.getPlayers())) {
                    Player player = Bukkit.getPlayer(uuid);
                    if(player.getLocation().getY() < arena.getYRespawn()) {
                        player.setHealth(0);
                    }
                }
            }
        };
        // A delay of 0 and a period of 1 tick run the check on every tick until cancelTasks.
        voidTask.runTaskTimer(arena.getMain(), 0L, 1L);
    }

    /**
     * Returns true when the breaker is on that team, after telling them so. Otherwise it drops the
     * team's bed, announces this and returns false. A teamless breaker gets null from teams, so
     * any bed can be broken by them.
     */
    public boolean destroyBed(Team team, Player player) {
        if(teams.get(player.getUniqueId()) == team) {
            player.sendMessage(ChatColor.RED + "You cannot break your own bed!");
            return true;
        }
        beds.remove(team);
        arena.sendMessage(ChatColor.RED + player.getName() + " has destroyed the bed of team " + team.name() + "!");
        return false;
    }

    // An eliminated player stays in the arena without a team
    public void death(Player player) {
        // A player whose team still has a bed keeps that team. A teamless player passes on,
        // because beds holds no null.
        if(beds.contains(teams.get(player.getUniqueId()))) {
            return;
        }
        teams.remove(player.getUniqueId());
        arena.sendMessage(ChatColor.RED + player.getName() + " has been eliminated!");
        // Counts distinct teams among arena players who still have one. With a and c on RED, b on
        // BLUE and RED's bed gone, a's death leaves {BLUE, RED}, so play goes on; c's later death
        // leaves {BLUE}, which wins.
        Set<Team> teamsLeft = arena.getPlayers().stream().filter(teams::containsKey).map(teams::get).collect(Collectors.toSet());
        if(teamsLeft.size() == 1) {
            arena.sendMessage(ChatColor.GREEN + "Team " + teamsLeft.iterator().next().name() + " has won the game!");
            arena.reset(true);
        }
    }

    public Location respawn(Player player) {
        // Teamless players, whether eliminated or never dealt, go to the lobby. The lobby Location
        // is built on every call, even when a team spawn is used.
        return arena.getSpawnLocations().getOrDefault(teams.get(player.getUniqueId()), ConfigManager.getLobbySpawnLoc());
    }

    /**
     * Does nothing before start, since voidTask is still null then.
     */
    public void cancelTasks() {
        if(voidTask != null) {
            voidTask.cancel();
        }
    }
}
