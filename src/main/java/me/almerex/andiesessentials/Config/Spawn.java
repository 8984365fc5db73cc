/*
 * Static access to spawn.yml through one shared ConfigFile; call setup before get, which returns
 * null until then.
 */
package me.almerex.andiesessentials.Config;

import org.bukkit.configuration.file.FileConfiguration;

public class Spawn {
    private static final ConfigFile file = new ConfigFile("spawn.yml");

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
