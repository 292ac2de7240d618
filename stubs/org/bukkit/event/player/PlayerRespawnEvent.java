// Stand-in for Bukkit's PlayerRespawnEvent: the player respawns where it is set.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public record PlayerRespawnEvent(Player getPlayer) {
    public void setRespawnLocation(Location respawnLocation) {
        // Each call moves the player; Bukkit uses only the last one.
        getPlayer.teleport(respawnLocation);
    }
}
