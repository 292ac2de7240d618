// Stand-in for a player: what they get is printed.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Player implements CommandSender {
    private String name;
    private Location location = new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5, 0, 0);

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
        System.out.println(name + " is at " + location);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage(title + " | " + subtitle);
    }

    /**
     * Only zero or less acts here, firing death and then respawn at once; Bukkit stores any health
     * and respawns the player later.
     */
    public void setHealth(double health) {
        if(health <= 0) {
            System.out.println(name + " died");
            Bukkit.callEvent(new PlayerDeathEvent(this));
            Bukkit.callEvent(new PlayerRespawnEvent(this));
        }
    }
}
