// Stand-in for Bukkit's block materials.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, RED_BED;

    // The states in brackets, such as a bed's facing, change only how a block looks
    public BlockData createBlockData(String data) {
        return () -> this;
    }
}
