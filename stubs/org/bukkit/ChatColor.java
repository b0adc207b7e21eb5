// Bukkit 1.8 stand-in.
package org.bukkit;

import java.util.regex.Pattern;

/**
 * No color constants, unlike Bukkit's enum.
 */
public final class ChatColor {
    public static String translateAlternateColorCodes(char codigo, String texto){
        return Pattern.compile(Pattern.quote("" + codigo) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE).matcher(texto)
                .replaceAll(codigoColor -> "\u00a7" + codigoColor.group(1).toLowerCase());
    }
}
