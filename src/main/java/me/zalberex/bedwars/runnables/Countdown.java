/*
 * Counts down once a second for an arena, announcing the time left and starting the arena's game
 * when it reaches zero. start sets the arena to COUNTDOWN and schedules the task, so each instance
 * runs a single countdown.
 */
package me.zalberex.bedwars.runnables;

import me.zalberex.bedwars.Bedwars;
import me.zalberex.bedwars.GameState;
import me.zalberex.bedwars.config.ConfigManager;
import me.zalberex.bedwars.objects.Arena;

import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class Countdown extends BukkitRunnable {
    private Bedwars main;
    private Arena arena;
    private int countdownInSec;
    public Countdown(Bedwars main, Arena arena) {
        this.main = main;
        this.arena = arena;
        this.countdownInSec = ConfigManager.getCountdownTime();
    }
    @Override
    public void run() {
        // At zero the task cancels itself before starting the game, so it does not fire again.
        if(countdownInSec <= 0) {
            cancel();
            arena.start();
        } else {
            String plural = countdownInSec == 1 ? "" : "s";
            // Chat messages go out for the last ten seconds and on multiples of 15, e.g. 45, 30
            // and 15; the title updates every second.
            if(countdownInSec <= 10 || countdownInSec % 15 == 0) {
                arena.sendMessage(ChatColor.GREEN + "The game will start in " + countdownInSec + " second" + plural);
            }
            arena.sendTitle(ChatColor.GREEN + "" + countdownInSec + " second" + plural, ChatColor.GREEN + "until the game start.");
            countdownInSec--;
        }
    }
    public void start() {
        arena.setGameState(GameState.COUNTDOWN);
        // First run is immediate, then every 20 ticks, one second at the normal tick rate.
        runTaskTimer(main, 0L, 20L);
    }
}
