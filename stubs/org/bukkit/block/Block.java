// Stand-in for a block: its type and metadata.
package org.bukkit.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

public class Block {
    private World world;
    private List<Integer> position;
    private Material type = Material.AIR;
    private Map<String, List<MetadataValue>> metadata = new HashMap<>();

    public Block(World world, List<Integer> position) {
        this.world = world;
        this.position = position;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type, boolean applyPhysics) {
        this.type = type;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(position.get(0) + face.modX, position.get(1), position.get(2) + face.modZ);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public List<MetadataValue> getMetadata(String key) {
        return metadata.getOrDefault(key, List.of());
    }

    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, List.of(value));
    }
}
