/*
 * Runs console commands when a player right-clicks a wooden or stone button or any of the three
 * sign materials that has a binding in the plugin config. Each binding under the Commands section
 * stores a block's x, y, z and world name, plus a list of commands. A right click checks every
 * binding and stops at the first one whose position matches the clicked block. For a left click by
 * an operator, or by a creative-mode player with the delete permission, a matching binding makes
 * the handler cancel the event and tell the player how to remove the binding. Each event reads the
 * config again from the plugin.
 */
package jaltevex.basicplugin.eventos;

import jaltevex.basicplugin.BasicPlugin;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ButtonSignListener implements Listener {
    private BasicPlugin plugin;
    public ButtonSignListener(BasicPlugin plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void alClickear(PlayerInteractEvent event){
        Player jugador = event.getPlayer();
        Block bloque = event.getClickedBlock();
        // Only these five block types go on to either branch. A click with no block, where
        // getClickedBlock gives null, or a click on any other block type ends the handler.
        if(bloque != null && bloque.getType() != null && !bloque.getType().equals(Material.AIR) && (bloque.getType().equals(Material.WOOD_BUTTON) || bloque.getType().equals(Material.STONE_BUTTON)
                || bloque.getType().equals(Material.SIGN) || bloque.getType().equals(Material.SIGN_POST) || bloque.getType().equals(Material.WALL_SIGN))){
            if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                FileConfiguration config = plugin.getConfig();
                double x = bloque.getX();
                double y = bloque.getY();
                double z = bloque.getZ();
                String world = bloque.getWorld().getName();

                if(config.contains("Commands")){
                    // getKeys(false) returns only the direct children of Commands, so each key is
                    // one binding. The stored coordinates are strings parsed as doubles, so "10"
                    // and "10.0" both match a block at x 10.
                    for(String keys : config.getConfigurationSection("Commands").getKeys(false)){
                        double x2 = Double.valueOf(config.getString("Commands." + keys + ".x"));
                        double y2 = Double.valueOf(config.getString("Commands." + keys + ".y"));
                        double z2 = Double.valueOf(config.getString("Commands." + keys + ".z"));
                        String world2 = config.getString("Commands." + keys + ".world");
                        // All four parts must match, so a binding at the same x, y, z in another
                        // world is skipped. The first match wins, and the return skips the
                        // left-click branch and any later binding for the same block.
                        if(x == x2 && y == y2 && z == z2 && world.equals(world2)){
                            event.setCancelled(true);
                            List<String> commands = config.getStringList("Commands." + keys + ".commands");
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            // Commands run in list order as the console. For example, "give
                            // %player% diamond 1" clicked by a player named Builder1 becomes "give
                            // Builder1 diamond 1".
                            for(int i = 0; i < commands.size(); i++){
                                // "msg %player% <text>" is sent straight to the clicking player instead of run as a command
                                if(commands.get(i).startsWith("msg %player%")){
                                    // The prefix is removed together with its trailing space, and
                                    // & codes become colours, so "msg %player% &aHi" shows a green
                                    // "Hi" to the clicking player only.
                                    jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', commands.get(i).replace("msg %player% ", "")));
                                } else{
                                    Bukkit.dispatchCommand(console, commands.get(i).replace("%player%", jugador.getName()));
                                }
                            }
                            return;
                        }
                    }
                }
            }
            if(event.getAction().equals(Action.LEFT_CLICK_BLOCK)){
                // && binds tighter than ||, so an operator passes in any game mode, while other
                // players need both the permission and creative mode.
                if(jugador.isOp() || jugador.hasPermission("basicplugin.deletecmd") && jugador.getGameMode().equals(GameMode.CREATIVE)) {
                    FileConfiguration config = plugin.getConfig();
                    double x = bloque.getX();
                    double y = bloque.getY();
                    double z = bloque.getZ();
                    String world = bloque.getWorld().getName();

                    if(config.contains("Commands")){
                        for(String keys : config.getConfigurationSection("Commands").getKeys(false)){
                            double x2 = Double.valueOf(config.getString("Commands." + keys + ".x"));
                            double y2 = Double.valueOf(config.getString("Commands." + keys + ".y"));
                            double z2 = Double.valueOf(config.getString("Commands." + keys + ".z"));
                            String world2 = config.getString("Commands." + keys + ".world");
                            if(x == x2 && y == y2 && z == z2 && world.equals(world2)){
                                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUse &8&7/bp deletecmd (You see sign or button)"));
                                // Cancelling keeps the click from acting on the bound block. Left
                                // clicks by players who fail the check above are left untouched.
                                event.setCancelled(true);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
