// Bukkit 1.8 stand-in.
package org.bukkit;

/**
 * Only seven of Bukkit's materials.
 */
public enum Material { AIR, WOOD_BUTTON, STONE_BUTTON, SIGN, SIGN_POST, WALL_SIGN, DIAMOND_ORE }
