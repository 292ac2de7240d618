/*
 * Lifecycle phases an arena passes through: waiting for players, counting down, live.
 */
package me.zalberex.bedwars;

public enum GameState {
    NEEDS_PLAYERS, COUNTDOWN, LIVE
}
