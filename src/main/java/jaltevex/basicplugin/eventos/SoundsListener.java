/*
 * Plays sounds that are set in the plugin config. When an operator or a holder of the sounds admin
 * permission joins, the Sounds.admin_join sound plays for every online player and a staff join
 * line is broadcast. When a survival-mode player breaks diamond ore, Sounds.diamond_break plays
 * for that player only. Both handlers parse a "SOUND;volume;pitch" string on each event and report
 * an unknown sound to the console instead of playing it.
 */
package jaltevex.basicplugin.eventos;

import jaltevex.basicplugin.BasicPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class SoundsListener implements Listener {
    private BasicPlugin plugin;
    public SoundsListener(BasicPlugin plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void IngresarAdmin(PlayerJoinEvent event) {
        Player jugador = event.getPlayer();
        if(jugador.isOp() || jugador.hasPermission("basicplugin.sounds.admin")) {
            FileConfiguration config = plugin.getConfig();
            // Format: SOUND;volume;pitch
            String sonido = config.getString("Sounds.admin_join");
            String[] separados = sonido.split(";");
            try {
                // Volume is parsed as an integer and pitch as a float, so "LEVEL_UP;1;0.5" gives
                // volume 1 and pitch 0.5. All three fields are parsed before anything plays, so a
                // bad entry neither plays the sound nor broadcasts the message.
                int volumen = Integer.valueOf(separados[1]);
                float pitch = Float.valueOf(separados[2]);
                Sound sound = Sound.valueOf(separados[0]);
                for (Player player : Bukkit.getOnlinePlayers()) {
                    // Each player hears the sound at their own location, so distance from the
                    // joining player does not lower the volume.
                    player.playSound(player.getLocation(), sound, volumen, pitch);
                }
                plugin.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&0[&b&lB&3&lP&0] &3&lThe staff &0[&b&l" + jugador.getName() + "&0] &3&ljoined the server. &eThe plugin is from &6&l&nNightfox_Dev"));
            } catch (IllegalArgumentException e) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&0[&b&lB&3&lP&0]&cThe error is in the sound, the sounds are 1.9. We work in 1.8, &bThe sounds is: &7&l" + separados[0]));
            }
        }
    }

    @EventHandler
    public void romperMenaDiamante(BlockBreakEvent event){
        Player jugador = event.getPlayer();
        Block bloque = event.getBlock();
        // Breaks in creative, adventure or spectator mode play nothing.
        if(jugador.getGameMode().equals(GameMode.SURVIVAL)) {
            if (bloque.getType().equals(Material.DIAMOND_ORE)) {
                FileConfiguration config = plugin.getConfig();
                String sonido = config.getString("Sounds.diamond_break");
                String[] separados = sonido.split(";");
                try {
                    int volumen = Integer.valueOf(separados[1]);
                    float pitch = Float.valueOf(separados[2]);
                    Sound sound = Sound.valueOf(separados[0]);
                    // Unlike the join sound, only the player who broke the ore hears this one.
                    jugador.playSound(jugador.getLocation(), sound, volumen, pitch);
                } catch (IllegalArgumentException e) {
                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&0[&b&lB&3&lP&0]&cThe error is in the sound, the sounds are 1.9. We work in 1.8, &bThe sounds is: &7&l" + separados[0]));
                }
            }
        }
    }
}
