/*
 * Holds one YAML file in the data folder along with its loaded contents. setup creates an empty
 * file if none exists and loads it, get returns the in-memory copy, and save writes that copy back
 * to the file.
 */
package me.almerex.andiesessentials.Config;

import java.io.File;
import java.io.IOException;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// one yml file in the plug-in's data folder
public class ConfigFile {
    private final String name;
    private File file;
    private FileConfiguration config;

    public ConfigFile(String name) {
        this.name = name;
    }

    public void setup() {
        File folder = AndiesEssentials.getInstance().getDataFolder();
        file = new File(folder, name);
        if (!file.exists()) {
            try {
                folder.mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                // A failed create is only logged; loading still goes ahead and gives an empty
                // config.
                AndiesEssentials.getInstance().getLogger().warning("Couldn't create " + name);
            }
        }
        // Changes made through get stay in memory until save is called.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration get() {
        return config;
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            AndiesEssentials.getInstance().getLogger().warning("Couldn't save " + name);
        }
    }
}
