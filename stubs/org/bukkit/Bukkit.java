// Bukkit 1.8 stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;
    public static Server getServer(){ return server; }
    public static Collection<Player> getOnlinePlayers(){ return server.jugadores; }
    public static ConsoleCommandSender getConsoleSender(){ return server.consola; }

    /**
     * Always true here, unlike Bukkit's false for an unknown command, which this only logs.
     */
    public static boolean dispatchCommand(CommandSender sender, String linea){
        String[] partes = linea.split(" ");
        Map<String, String> comando = server.comandos.get(partes[0]);
        if(comando == null){
            server.consola.sendMessage(sender.getName() + " issued server command: /" + linea);
        } else if(!server.plugin.onCommand(sender, new Command(), partes[0], Arrays.copyOfRange(partes, 1, partes.length))){
            sender.sendMessage(comando.get("usage"));
        }
        return true;
    }
}
