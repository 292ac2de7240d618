/*
 * Fixed set of teams; declaration order decides the order they are dealt in.
 */
package me.zalberex.bedwars.objects;

public enum Team {
    RED, BLUE, GREEN, YELLOW
}
