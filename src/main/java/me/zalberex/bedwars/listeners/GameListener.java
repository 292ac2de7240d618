/*
 * Passes Bukkit events from players in a live arena to that arena's game: bed breaks, deaths and
 * respawns. Each handler first looks up the player's arena and returns at once when there is none
 * or its state is not LIVE, so events outside a running game are left as Bukkit handles them.
 */
package me.zalberex.bedwars.listeners;

import me.zalberex.bedwars.Bedwars;
import me.zalberex.bedwars.GameState;
import me.zalberex.bedwars.objects.Arena;
import me.zalberex.bedwars.objects.Team;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.metadata.MetadataValue;

public class GameListener implements Listener {
    private Bedwars main;
    public GameListener(Bedwars main) {
        this.main = main;
    }
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Arena arena = main.getArenaManager().getArena(event.getPlayer());
        if(arena == null || !arena.getGameState().equals(GameState.LIVE))
            return;
        // Only red bed blocks carrying "team" metadata reach the game; the first metadata value
        // must spell a Team constant, since Team.valueOf throws on any other name.
        if(event.getBlock().getType() == Material.RED_BED && event.getBlock().hasMetadata("team")) {
            MetadataValue teamValue = event.getBlock().getMetadata("team").get(0);
            // The game's answer decides the event: true cancels the break and keeps the bed, false
            // lets the block be broken.
            if(arena.getGame().destroyBed(Team.valueOf(teamValue.asString()), event.getPlayer())) {
                event.setCancelled(true);
            } else {
                event.setCancelled(false);
            }
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Arena arena = main.getArenaManager().getArena(event.getEntity());
        if(arena == null || !arena.getGameState().equals(GameState.LIVE))
            return;
        arena.getGame().death(event.getEntity());
    }
    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        Arena arena = main.getArenaManager().getArena(event.getPlayer());
        if(arena == null || !arena.getGameState().equals(GameState.LIVE))
            return;
        // The game chooses where this player comes back, overriding the default respawn point.
        event.setRespawnLocation(arena.getGame().respawn(event.getPlayer()));
    }
}
