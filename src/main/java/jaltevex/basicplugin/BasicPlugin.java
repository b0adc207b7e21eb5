/*
 * A Bukkit plugin that writes its default config and registers two listeners on enable, each given
 * this plugin instance. It also handles one subcommand, deletecmd. That subcommand finds the block
 * the player is looking at and removes the first Commands entry whose x, y, z and world match it.
 * It then writes the change to disk through saveConfig. It works on the same in-memory config that
 * getConfig hands out everywhere else.
 */
package jaltevex.basicplugin;

import jaltevex.basicplugin.eventos.ButtonSignListener;
import jaltevex.basicplugin.eventos.SoundsListener;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BasicPlugin extends JavaPlugin {
    @Override
    public void onEnable(){
        // Copies the bundled config.yml only when none exists yet, so edited entries survive
        // restarts.
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new ButtonSignListener(this), this);
        getServer().getPluginManager().registerEvents(new SoundsListener(this), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // Anything but exactly one argument equal to deletecmd, in any case, returns false, so the
        // host shows the command's usage text.
        if(args.length != 1 || !args[0].equalsIgnoreCase("deletecmd")){
            return false;
        }
        // This denial stays in place for the console and for players without
        // basicplugin.deletecmd.
        String mensaje = "&cYou can't use this.";
        if(sender instanceof Player && ((Player) sender).hasPermission("basicplugin.deletecmd")){
            // The cast picks the Set<Material> overload; with null, Bukkit treats only air as
            // see-through, and it looks at most 5 blocks away.
            Block bloque = ((Player) sender).getTargetBlock((Set<Material>) null, 5);
            FileConfiguration config = getConfig();
            mensaje = "&cNo command here.";
            // Entries sit under Commands.<key>, each with x, y, z and world; getKeys(false) yields
            // just the entry names.
            for(String keys : config.getConfigurationSection("Commands").getKeys(false)){
                String ruta = "Commands." + keys;
                // Stored coordinates are parsed to doubles and compared with the int block
                // coordinates, so a stored 10 or 10.0 both match x = 10; each of x, y and z must
                // hold a number.
                if(bloque.getX() == Double.valueOf(config.getString(ruta + ".x")) && bloque.getY() == Double.valueOf(config.getString(ruta + ".y"))
                        && bloque.getZ() == Double.valueOf(config.getString(ruta + ".z")) && bloque.getWorld().getName().equals(config.getString(ruta + ".world"))){
                    // Setting null drops the whole entry and saveConfig writes the file at once;
                    // break stops at the first match, so a second entry on the same block needs
                    // another run.
                    config.set(ruta, null);
                    saveConfig();
                    mensaje = "&aCommand deleted.";
                    break;
                }
            }
        }
        // Codes such as &c and &a become section-sign colors; returning true keeps the usage text
        // from being sent.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', mensaje));
        return true;
    }
}
