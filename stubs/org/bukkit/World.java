// Bukkit 1.8 stand-in.
package org.bukkit;

public record World(String getName) {}
