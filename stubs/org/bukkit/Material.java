// Stand-in for Bukkit's block materials.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, RED_BED;

    public BlockData createBlockData(String states) {
        // The states are not parsed or checked here, unlike Bukkit.
        return new BlockData(this, states);
    }
}
