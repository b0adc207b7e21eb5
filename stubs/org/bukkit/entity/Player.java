// Bukkit 1.8 stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public final Set<String> permisos = new HashSet<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    public Block objetivo;
    private final boolean op;
    public Player(String nombre, boolean op){ super(nombre); this.op = op; }
    public boolean isOp(){ return op; }
    public boolean hasPermission(String permiso){ return op || permisos.contains(permiso); }
    public GameMode getGameMode(){ return gameMode; }
    public Location getLocation(){ return new Location(); }
    public void playSound(Location lugar, Sound sonido, float volumen, float pitch){ sendMessage("sound " + sonido + ";" + volumen + ";" + pitch); }
    /**
     * Ignores both arguments and returns objetivo instead of tracing the player's view.
     */
    public Block getTargetBlock(Set<Material> transparentes, int distancia){ return objetivo; }
}
