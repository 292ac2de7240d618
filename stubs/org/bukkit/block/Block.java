// Stand-in for a block: its data and metadata.
package org.bukkit.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.metadata.MetadataValue;

public class Block {
    private World world;
    private List<Integer> position;
    private BlockData data = Material.AIR.createBlockData("");
    private Map<String, List<MetadataValue>> metadata = new HashMap<>();

    public Block(World world, List<Integer> position) {
        this.world = world;
        this.position = position;
    }

    public Material getType() {
        return data.material();
    }

    /**
     * applyPhysics is ignored here; Bukkit runs physics when it is true.
     */
    public void setBlockData(BlockData data, boolean applyPhysics) {
        this.data = data;
        System.out.println(position + " is " + data);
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

    /**
     * Replaces every value of the key; Bukkit keeps one per owning plugin.
     */
    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, List.of(value));
    }
}
