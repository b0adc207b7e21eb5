// Bukkit 1.8 stand-in.
package org.bukkit.block;

import org.bukkit.*;

public record Block(World getWorld, int getX, int getY, int getZ, Material getType) {}
