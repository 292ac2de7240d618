// Stand-in for the Minecraft server, with a console where a person acts as players.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit {
    public static List<BukkitRunnable> tasks;
    private static Map<String, Player> players;
    private static Map<String, World> worlds;
    private static PluginManager pluginManager;
    private static JavaPlugin plugin;

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        for(Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            try {
                console(input.nextLine());
            } catch(RuntimeException ex) {
                System.out.println(ex); // such as an unknown command
            }
        }
    }

    public static void start() throws ReflectiveOperationException {
        tasks = new ArrayList<>();
        players = new HashMap<>();
        worlds = new HashMap<>();
        pluginManager = new PluginManager();
        plugin = JavaPlugin.load();
    }

    // One line: "/command", "NAME /command", "NAME break|move X Y Z", "NAME die" or "wait SECONDS"
    public static void console(String line) {
        String[] words = line.trim().split(" +");
        if(words[0].equals("wait")) {
            for(int tick = 0; tick < 20 * Integer.parseInt(words[1]); tick++) {
                new ArrayList<>(tasks).stream().filter(tasks::contains).forEach(BukkitRunnable::tick);
            }
            return;
        }
        if(words[0].startsWith("/")) {
            command(System.out::println, words);
            return;
        }
        Player player = players.computeIfAbsent(words[0], name -> new Player(name, new Location(getWorld("world"), 0.5, 64, 0.5, 0, 0)));
        Location target = words.length < 5 ? null : new Location(player.getLocation().getWorld(),
                Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
        if(words[1].equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(target.getBlock(), player);
            pluginManager.callEvent(event);
            if(event.isCancelled()) {
                System.out.println(player.getName() + "'s break was cancelled");
            } else {
                target.getBlock().setType(Material.AIR);
            }
        } else if(words[1].equals("move")) {
            player.teleport(target);
        } else if(words[1].equals("die")) {
            player.setHealth(0);
        } else {
            command(player, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static void command(CommandSender sender, String[] words) {
        String label = words[0].replaceFirst("^/", "");
        plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public static Player getPlayer(UUID uuid) {
        return players.values().stream().filter(player -> player.getUniqueId().equals(uuid)).findFirst().orElse(null);
    }

    public static World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
