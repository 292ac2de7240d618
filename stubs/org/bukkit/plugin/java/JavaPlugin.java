// Stand-in for Bukkit's JavaPlugin: loads the plugin that plugin.yml names.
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
    private Map<String, Object> description;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.description = description;
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() {
    }

    private Path configFile() {
        return Path.of("plugins", (String) description.get("name"), "config.yml");
    }

    public void saveDefaultConfig() {
        try {
            if(Files.notExists(configFile())) {
                Files.createDirectories(configFile().getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile());
            }
        } catch(IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public FileConfiguration getConfig() {
        try {
            if(config == null) {
                config = new FileConfiguration(new Yaml().load(Files.readString(configFile())));
            }
            return config;
        } catch(IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public Command getCommand(String name) {
        boolean declared = ((Map<?, ?>) description.get("commands")).containsKey(name);
        return declared ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }
}
