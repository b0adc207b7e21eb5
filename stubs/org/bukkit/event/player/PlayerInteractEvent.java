// Bukkit 1.8 stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
    private final Player jugador;
    private final Action accion;
    private final Block bloque;
    /**
     * A plain flag; Bukkit derives cancellation from the block-use result.
     */
    private boolean cancelado;
    public PlayerInteractEvent(Player jugador, Action accion, Block bloque){ this.jugador = jugador; this.accion = accion; this.bloque = bloque; }
    public Player getPlayer(){ return jugador; }
    public Action getAction(){ return accion; }
    public Block getClickedBlock(){ return bloque; }
    public boolean isCancelled(){ return cancelado; }
    public void setCancelled(boolean cancelado){ this.cancelado = cancelado; }
}
