// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long ticksLeft;
    private long period;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        ticksLeft = Math.max(delay, 1);
        this.period = period;
        Bukkit.tasks.add(this);
    }

    /**
     * Cancelling an unscheduled task is silent here; Bukkit throws.
     */
    public void cancel() {
        Bukkit.tasks.remove(this);
    }

    public void tick() {
        if(--ticksLeft == 0) {
            ticksLeft = period;
            run();
        }
    }
}
