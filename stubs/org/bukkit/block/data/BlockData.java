// Stand-in for Bukkit's BlockData: a material and its states.
package org.bukkit.block.data;

import org.bukkit.Material;

public record BlockData(Material material, String states) {
}
