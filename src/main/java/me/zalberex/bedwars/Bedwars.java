/*
 * Enables the plugin: onEnable first sets up the static config, so any later ConfigManager getter
 * has something to read. It then creates the single arena manager that getArenaManager returns,
 * binds the arena command's executor and registers the game listener, each handed this plugin.
 */
package me.zalberex.bedwars;

import me.zalberex.bedwars.commands.ArenaCommand;
import me.zalberex.bedwars.config.ConfigManager;
import me.zalberex.bedwars.listeners.GameListener;
import me.zalberex.bedwars.managers.ArenaManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Bedwars extends JavaPlugin {
    private ArenaManager arenaManager;

    @Override
    public void onEnable() {
        ConfigManager.setupConfig(this);
        arenaManager = new ArenaManager(this);
        getCommand("arena").setExecutor(new ArenaCommand(this));
        Bukkit.getPluginManager().registerEvents(new GameListener(this), this);
    }

    public ArenaManager getArenaManager() {
        return arenaManager;
    }
}
