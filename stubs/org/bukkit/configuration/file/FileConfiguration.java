// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FileConfiguration {
    private Map<?, ?> map;

    public FileConfiguration(Map<?, ?> map) {
        this.map = map;
    }

    private Object get(String path) {
        Object value = map;
        // YAML reads a key such as 0 as a number
        for(String key : path.split("\\.")) {
            value = ((Map<?, ?>) value).get(key.matches("\\d+") ? Integer.valueOf(key) : key);
        }
        return value;
    }

    public FileConfiguration getConfigurationSection(String path) {
        return new FileConfiguration((Map<?, ?>) get(path));
    }

    /**
     * deep is ignored and only top-level keys come back, unlike Bukkit.
     */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(map.keySet().stream().map(String::valueOf).toList());
    }

    public String getString(String path) {
        // A missing path gives the text "null" here, where Bukkit returns null.
        return String.valueOf(get(path));
    }

    public int getInt(String path) {
        return (int) getDouble(path);
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }
}
