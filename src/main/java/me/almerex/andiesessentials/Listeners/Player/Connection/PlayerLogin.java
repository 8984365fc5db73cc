/*
 * Checks at login whether the player is banned, reading the banned flag and reason from their YAML
 * file at database/<name>/<uuid>.yml. Before reading, it moves any folder still stored under an
 * older name to the current name.
 */
package me.almerex.andiesessentials.Listeners.Player.Connection;

import java.io.File;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener {
    public PlayerLogin(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }
    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event){
        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + event.getPlayer().getName() + "/" + event.getPlayer().getUniqueId() + ".yml");
        File[] folders = new File(AndiesEssentials.getInstance().getDataFolder(), "database").listFiles();
        // folders is null when the database directory does not exist, and then the search is
        // skipped. Example: database/OldName/<uuid>.yml is moved so it becomes
        // database/NewName/<uuid>.yml.
        if (!playerFile.exists() && folders != null) {
            // a changed account name: the player's folder still has the old name
            for (File folder : folders) {
                if (new File(folder, event.getPlayer().getUniqueId() + ".yml").exists()) {
                    folder.renameTo(playerFile.getParentFile());
                }
            }
        }
        // A missing file loads as an empty configuration, so getBoolean returns false and the
        // login goes through.
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        if (playerConfig.getBoolean("banned")) {
            event.disallow(PlayerLoginEvent.Result.KICK_BANNED, playerConfig.getString("banned-reason"));
        }
    }
}
