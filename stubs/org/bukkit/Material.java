// Stand-in for Bukkit's block materials.
package org.bukkit;

public enum Material {
    AIR, RED_BED
}
