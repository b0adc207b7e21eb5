// Bukkit 1.8 stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public record FileConfiguration(Map<String, Object> valores) {
    public static FileConfiguration load(File archivo){
        try{
            return new FileConfiguration(new Yaml().load(Files.readString(archivo.toPath())));
        } catch(IOException e){ throw new UncheckedIOException(e); }
    }

    public void save(File archivo){
        try{
            Files.writeString(archivo.toPath(), new Yaml().dump(valores));
        } catch(IOException e){ throw new UncheckedIOException(e); }
    }

    private Object get(String ruta){
        Object valor = valores;
        for(String clave : ruta.split("\\.")){
            valor = valor instanceof Map<?, ?> mapa ? mapa.get(clave) : null;
        }
        return valor;
    }

    public boolean contains(String ruta){ return get(ruta) != null; }
    public String getString(String ruta){ return Objects.toString(get(ruta), null); }
    public List<String> getStringList(String ruta){ return get(ruta) instanceof List lista ? lista : List.of(); }
    /**
     * A missing path gives a section over null, not Bukkit's null.
     */
    public FileConfiguration getConfigurationSection(String ruta){ return new FileConfiguration((Map) get(ruta)); }
    /**
     * The deep flag is ignored, so only top-level keys come back, as Bukkit gives for false.
     */
    public Set<String> getKeys(boolean deep){ return valores.keySet(); }

    // The section must exist; null removes the key.
    public void set(String ruta, Object valor){
        int punto = ruta.lastIndexOf('.');
        Map<String, Object> seccion = punto < 0 ? valores : (Map) get(ruta.substring(0, punto));
        if(valor == null) seccion.remove(ruta.substring(punto + 1)); else seccion.put(ruta.substring(punto + 1), valor);
    }
}
