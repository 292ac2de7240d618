/*
 * Holds one arena's fixed layout (id, respawn height, team spawns and beds) and its session state:
 * the phase, the member UUIDs, a countdown task and a Game. Adding players can start the countdown
 * once the configured required count is reached; removing players can stop the countdown or end a
 * live game when the count drops below it. reset puts the arena back to NEEDS_PLAYERS with a fresh
 * countdown and game, and can also teleport every member to the lobby and empty the list.
 */
package me.zalberex.bedwars.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.zalberex.bedwars.Bedwars;
import me.zalberex.bedwars.GameState;
import me.zalberex.bedwars.config.ConfigManager;
import me.zalberex.bedwars.runnables.Countdown;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Arena {
    private Bedwars main;
    private int id;
    private int yRespawn;
    private HashMap<Team, Location> spawnLocations;
    private HashMap<Team, BedLocation> bedLocations;
    private GameState gameState;
    /**
     * Members are kept as UUIDs; messages, titles and teleports look each one up through
     * Bukkit.getPlayer.
     */
    private List<UUID> players;
    private Countdown countdown;
    private Game game;

    public Arena(Bedwars main, int id, int yRespawn, HashMap<Team, Location> spawnLocations, HashMap<Team, BedLocation> bedLocations) {
        this.main = main;
        this.id = id;
        this.yRespawn = yRespawn;
        this.spawnLocations = spawnLocations;
        this.bedLocations = bedLocations;
        this.gameState = GameState.NEEDS_PLAYERS;
        this.players = new ArrayList<>();
        this.countdown = new Countdown(main, this);
        this.game = new Game(this);
    }

    public int getId() {
        return id;
    }

    public List<UUID> getPlayers() {
        return players;
    }

    public void addPlayer(Player player) {
        players.add(player.getUniqueId());
        // The countdown starts only from NEEDS_PLAYERS, so later joins during COUNTDOWN do not
        // start it again; e.g. with two required, the second join starts it and a third does not.
        if(gameState.equals(GameState.NEEDS_PLAYERS) && players.size() >= ConfigManager.getReqPlayers()) {
            countdown.start();
        }
    }

    public void removePlayer(Player player) {
        players.remove(player.getUniqueId());
        player.teleport(ConfigManager.getLobbySpawnLoc());
        // Empty title and subtitle clear any countdown title still shown to the departing player.
        player.sendTitle("", "", 5, 20, 5);
        // Both checks compare against the required count after removal, e.g. with two required,
        // one leaving a pair of players triggers them.
        if(gameState.equals(GameState.COUNTDOWN) && players.size() < ConfigManager.getReqPlayers()) {
            sendMessage(ChatColor.RED + "Countdown stopped due to not enough players being in the lobby.");
            // A stopped countdown keeps the remaining players in the arena; only a live game is
            // ended with everyone sent to the lobby.
            reset(false);
        } else if(gameState.equals(GameState.LIVE) && players.size() < ConfigManager.getReqPlayers()) {
            sendMessage(ChatColor.RED + "The game has ended as too many players have left.");
            reset(true);
        }
    }

    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }

    public Game getGame() {
        return game;
    }

    public int getYRespawn() {
        return yRespawn;
    }

    public void sendMessage(String message) {
        for(UUID uuid : players) {
            Bukkit.getPlayer(uuid).sendMessage(message);
        }
    }

    public void sendTitle(String title, String subtitle) {
        for(UUID uuid : players) {
            Bukkit.getPlayer(uuid).sendTitle(title, subtitle, 5, 25, 5);
        }
    }

    public void start() {
        game.start();
    }

    public HashMap<Team, BedLocation> getBedLocations() {
        return bedLocations;
    }

    public Bedwars getMain() {
        return main;
    }

    public HashMap<Team, Location> getSpawnLocations() {
        return spawnLocations;
    }

    public void reset(boolean kickPlayers) {
        if(kickPlayers) {
            Location lobbySpawn = ConfigManager.getLobbySpawnLoc();
            for(UUID uuid : players) {
                Bukkit.getPlayer(uuid).teleport(lobbySpawn);
            }
            players.clear();
        }
        // This runs after any kick, so when the list was cleared no one receives the empty title.
        sendTitle("", "");

        // A cancelled runnable cannot be rescheduled, so fresh instances are created
        gameState = GameState.NEEDS_PLAYERS;
        countdown.cancel();
        countdown = new Countdown(main, this);
        // The old game's tasks are cancelled before a new Game takes its place.
        game.cancelTasks();
        game = new Game(this);
    }
}
