/*
 * Static access to config.yml through one shared ConfigFile; setup must run first, because get
 * returns null until then.
 */
package me.almerex.andiesessentials.Config;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    private static final ConfigFile file = new ConfigFile("config.yml");

    public static void setup() {
        file.setup();
    }

    public static FileConfiguration get() {
        return file.get();
    }

    public static void save() {
        file.save();
    }
}
