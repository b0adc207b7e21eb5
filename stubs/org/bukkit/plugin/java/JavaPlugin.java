// Bukkit 1.8 stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    public File dataFolder;
    private FileConfiguration config;
    public abstract void onEnable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
    public Server getServer(){ return Bukkit.getServer(); }
    public void saveConfig(){ config.save(new File(dataFolder, "config.yml")); }

    /**
     * A missing file throws here; Bukkit gives an empty config defaulted from the jar.
     */
    public FileConfiguration getConfig(){
        if(config == null) config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveDefaultConfig(){
        var archivo = new File(dataFolder, "config.yml");
        try{
            dataFolder.mkdirs();
            if(!archivo.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), archivo.toPath());
        } catch(IOException e){ throw new UncheckedIOException(e); }
    }
}
