// Stand-in for the Minecraft server and its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Bukkit {
    public static List<BukkitRunnable> tasks;
    private static Map<UUID, Player> players;
    private static Map<String, World> worlds;
    private static List<Listener> listeners;
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        start();
        for(Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            console(input.nextLine());
        }
    }

    public static void start() throws Exception {
        tasks = new ArrayList<>();
        players = new HashMap<>();
        worlds = new HashMap<>();
        listeners = new ArrayList<>();
        plugin = JavaPlugin.load();
    }

    // One action a line, as the README shows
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
        Player player = players.computeIfAbsent(new Player(words[0]).getUniqueId(), id -> new Player(words[0]));
        Location target = words.length < 5 ? null : new Location(player.getLocation().getWorld(),
                Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
        switch(words[1]) {
            case "break" -> {
                BlockBreakEvent event = new BlockBreakEvent(target.getBlock(), player, new AtomicBoolean());
                callEvent(event);
                if(event.isCancelled().get()) {
                    System.out.println(player.getName() + "'s break was cancelled");
                } else {
                    target.getBlock().setBlockData(Material.AIR.createBlockData(""), true);
                }
            }
            case "move" -> player.teleport(target);
            case "die" -> player.setHealth(0);
            default -> command(player, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public static Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    /**
     * Any name yields a world here, made on first use; Bukkit's getWorld gives null for a world
     * that is not loaded.
     */
    public static World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    /**
     * The plugin argument is ignored and all listeners share one list, while Bukkit keeps them per
     * plugin.
     */
    public static PluginManager getPluginManager() {
        return (listener, plugin) -> listeners.add(listener);
    }

    public static void callEvent(Object event) {
        for(Listener listener : listeners) {
            for(Method method : listener.getClass().getMethods()) {
                // Handlers run in listener and reflection order with no priorities; Bukkit orders
                // them by EventPriority.
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch(ReflectiveOperationException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
    }
}
