// Bukkit 1.8 stand-in. Keeps and prints what it got.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
    public final List<String> mensajes = new ArrayList<>();
    private final String nombre;
    public CommandSender(String nombre){ this.nombre = nombre; }
    public String getName(){ return nombre; }
    /**
     * Stores and prints messages, unlike Bukkit's interface.
     */
    public void sendMessage(String mensaje){ mensajes.add(mensaje); System.out.println("[" + nombre + "] " + mensaje); }
}
