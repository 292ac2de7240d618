/*
 * Handles the /arena command for players: listing arenas with their state, leaving the current
 * arena, or joining one by numeric id. Every lookup goes through the plugin's arena manager, and a
 * player counts as in an arena when their UUID is in its player list. A join is refused when the
 * player is already in an arena, when the id does not parse or match an arena, when the arena
 * holds four players, or when it is live. A sender that is not a player only produces a console
 * log line.
 */
package me.zalberex.bedwars.commands;

import me.zalberex.bedwars.Bedwars;
import me.zalberex.bedwars.GameState;
import me.zalberex.bedwars.objects.Arena;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ArenaCommand implements CommandExecutor {
    private Bedwars main;
    public ArenaCommand(Bedwars main) {
        this.main = main;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            if(args.length == 1 && args[0].equalsIgnoreCase("list")) {
                player.sendMessage(ChatColor.GREEN + "Available arenas:");
                for(Arena arena : main.getArenaManager().getArenaList()) {
                    player.sendMessage(ChatColor.GREEN + "- " + arena.getId() + " (" + arena.getGameState().name() + ")");
                }
            } else if(args.length == 1 && args[0].equalsIgnoreCase("leave")) {
                Arena arena = main.getArenaManager().getArena(player);
                if(arena == null) {
                    player.sendMessage(ChatColor.RED + "You're not in an arena!");
                    return true;
                }
                player.sendMessage(ChatColor.RED + "You've left the arena!");
                // Removal also teleports the player to the lobby and may stop the countdown or end
                // the game if too few players remain.
                arena.removePlayer(player);
            } else if(args.length == 2 && args[0].equalsIgnoreCase("join")) {
                Arena arena = main.getArenaManager().getArena(player);
                if(arena != null) {
                    player.sendMessage(ChatColor.RED + "You're already playing in an arena!");
                    return true;
                }
                int id;
                try {
                    id = Integer.parseInt(args[1]);
                    // An unknown id is thrown as a NumberFormatException so it gets the same
                    // invalid-id reply as unparseable input, e.g. "abc", or "9" when no arena 9
                    // exists.
                    if(main.getArenaManager().getArena(id) == null) {
                        throw new NumberFormatException();
                    }
                } catch(NumberFormatException ex) {
                    player.sendMessage(ChatColor.RED + "You've provided an invalid arena ID!");
                    return true;
                }
                arena = main.getArenaManager().getArena(id);
                // Four players fill an arena; joining during COUNTDOWN is still allowed, and only
                // LIVE is refused below.
                if(arena.getPlayers().size() == 4) {
                    player.sendMessage(ChatColor.RED + "This game is full!");
                    return true;
                }
                if(arena.getGameState().equals(GameState.LIVE)) {
                    player.sendMessage(ChatColor.RED + "You cannot join a live arena!");
                    return true;
                }
                player.sendMessage(ChatColor.GREEN + "You are now playing in arena " + id +".");
                // Adding the player may start the arena's countdown once the required player count
                // is reached.
                arena.addPlayer(player);
            } else {
                player.sendMessage(ChatColor.RED + "Usage: /arena <list/leave/join*> <arena*>");
            }
        } else {
            Bukkit.getLogger().info("Only players can execute this command.");
        }
        // Every path returns true, so Bukkit never prints the command's own usage text; usage is
        // sent by hand above instead.
        return true;
    }
}
