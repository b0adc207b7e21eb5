// Bukkit 1.8 stand-in for the server (the host), also its plugin manager.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final List<Player> jugadores = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    final ConsoleCommandSender consola = new ConsoleCommandSender();
    JavaPlugin plugin;
    Map<String, Map<String, String>> comandos;

    public Server(){ Bukkit.server = this; }

    public JavaPlugin loadPlugin(File carpeta) throws Exception {
        Map<String, Object> descripcion = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) descripcion.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(carpeta, "plugins/" + descripcion.get("name"));
        comandos = (Map) descripcion.get("commands");
        plugin.onEnable();
        return plugin;
    }

    public void join(Player jugador) throws Exception {
        jugadores.add(jugador);
        callEvent(new PlayerJoinEvent(jugador));
    }

    public ConsoleCommandSender getConsoleSender(){ return consola; }
    /**
     * Returns the server itself, not a PluginManager.
     */
    public Server getPluginManager(){ return this; }
    /**
     * Ignores the plugin argument, unlike Bukkit, which ties listeners to their plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

    public void callEvent(Object evento) throws Exception {
        for(Listener listener : listeners){
            for(var metodo : listener.getClass().getMethods()){
                // Handler exceptions propagate here, unlike Bukkit, which logs them; priorities
                // are ignored.
                if(metodo.isAnnotationPresent(EventHandler.class) && metodo.getParameterTypes()[0].isInstance(evento)) metodo.invoke(listener, evento);
            }
        }
    }

    public void broadcastMessage(String mensaje){
        jugadores.forEach(jugador -> jugador.sendMessage(mensaje));
        consola.sendMessage(mensaje);
    }
}
