// Stand-in for a block: its type and metadata.
package org.bukkit.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.metadata.MetadataValue;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public void setBlockData(BlockData blockData, boolean applyPhysics) {
        type = blockData.getMaterial();
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.modX, y, z + face.modZ);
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
