// Bukkit 1.8 stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Not cancellable, unlike Bukkit's.
 */
public record BlockBreakEvent(Player getPlayer, Block getBlock) {}
