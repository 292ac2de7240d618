// Stand-in for Bukkit's ChatColor, printed as nothing.
package org.bukkit;

public enum ChatColor {
    GREEN, RED;

    @Override
    public String toString() {
        // Bukkit returns the colour code.
        return "";
    }
}
