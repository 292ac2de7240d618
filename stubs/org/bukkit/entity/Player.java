// Stand-in for a player: what they are sent, and where they go, is printed.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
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
        System.out.println("[" + name + " title] " + title + " | " + subtitle);
    }

    public void setHealth(double health) {
        if(health <= 0) {
            System.out.println(name + " died");
            Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
            PlayerRespawnEvent respawn = new PlayerRespawnEvent(this, location);
            Bukkit.getPluginManager().callEvent(respawn);
            teleport(respawn.getRespawnLocation());
        }
    }
}
