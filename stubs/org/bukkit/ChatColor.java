// Stand-in for Bukkit's ChatColor: the console prints no colours.
package org.bukkit;

public enum ChatColor {
    GREEN, RED;

    @Override
    public String toString() {
        return "";
    }
}
