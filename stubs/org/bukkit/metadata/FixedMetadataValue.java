// Stand-in for Bukkit's FixedMetadataValue.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public record FixedMetadataValue(JavaPlugin owningPlugin, Object value) implements MetadataValue {
    @Override
    public String asString() {
        return String.valueOf(value);
    }
}
