// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * isCancelled gives an AtomicBoolean here; Bukkit's gives a boolean.
 */
public record BlockBreakEvent(Block getBlock, Player getPlayer, AtomicBoolean isCancelled) {
    public void setCancelled(boolean cancelled) {
        isCancelled.set(cancelled);
    }
}
