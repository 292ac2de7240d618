// Stand-in for Bukkit's JavaPlugin and its loader.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private String name;
    private Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public static JavaPlugin load() throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put((String) name, new Command()));
        plugin.onEnable();
        return plugin;
    }

    public abstract void onEnable();

    public void saveDefaultConfig() {
        Path file = Path.of("plugins", name, "config.yml");
        try {
            if(Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            }
            // Unlike Bukkit, saveDefaultConfig also loads the file here.
            config = new FileConfiguration(new Yaml().load(Files.readString(file)));
        } catch(IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Null until saveDefaultConfig runs; Bukkit's getConfig loads the file itself on first call.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
