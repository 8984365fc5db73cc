/*
 * Sets up a player based on whether their data file already exists. On the first visit it writes
 * default profile values and the current position, teleports the player to the configured spawn if
 * one exists, and broadcasts the first-join lines. A returning player only receives the
 * welcome-back lines privately. Saving the file on the first visit is what makes the next call
 * take the returning branch.
 */
package me.almerex.andiesessentials.Utility;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Config;
import me.almerex.andiesessentials.Config.MOTDConfig;
import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetUp {
    public static void setupPlayer(Player player){
        final File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
        final FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        // The file's existence, not its contents, decides the branch; the configuration loaded
        // above is empty when the file is missing.
        if (!playerFile.exists()) {
            final Location location = player.getLocation();
            final String world_name = location.getWorld().getName();
            final double x = location.getX();
            final double y = location.getY();
            final double z = location.getZ();
            final float yaw = location.getYaw();
            final float pitch = location.getPitch();
            try {
                playerConfig.set("display-name", player.getName());
                playerConfig.set("rank", "default");
                // The home limit is copied once, at creation, so later edits to
                // buy-home.first-homes do not change existing players.
                playerConfig.set("max-homes", Config.get().getInt("buy-home.first-homes"));
                playerConfig.set("banned", false);
                playerConfig.set("banned-reason", "");
                playerConfig.set("last-location.world", world_name);
                playerConfig.set("last-location.x", x);
                playerConfig.set("last-location.y", y);
                playerConfig.set("last-location.z", z);
                playerConfig.set("last-location.yaw", yaw);
                playerConfig.set("last-location.pitch", pitch);
                // The position saved here is the join position, because this save runs before the
                // spawn teleport below.
                playerConfig.save(playerFile);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
            // getKeys(false) returns only top-level keys, so this checks that a spawn section
            // exists, not that every coordinate under it is filled in.
            if (Spawn.get().getKeys(false).contains("spawn")) {
                final Location spawn = new Location(Bukkit.getWorld(Spawn.get().getString("spawn.world")), Spawn.get().getDouble("spawn.x"), Spawn.get().getDouble("spawn.y"), Spawn.get().getDouble("spawn.z"), (float) Spawn.get().getDouble("spawn.yaw"), (float) Spawn.get().getDouble("spawn.pitch"));
                spawn.getChunk().load();
                player.teleport(spawn);
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cspawn location has not been set yet"));
            }
            final List<String> strings = MOTDConfig.get().getStringList("first-time-join-message");
            for (int i = 0; i < strings.size(); i++) {
                // The broadcast reaches only holders of andiesessentials.default. MessageFormat
                // replaces {0} with the player name, and a single quote starts quoted text, so a
                // literal apostrophe must be written as two.
                Bukkit.getServer().broadcast(MessageFormat.format(ChatColor.translateAlternateColorCodes('&',strings.get(i)),player.getName()),"andiesessentials.default");
            }
        } else {
            final List<String> strings = MOTDConfig.get().getStringList("welcome-back");
            for (int i = 0; i < strings.size(); i++) {
                // Here the placeholder is filled before colours are translated, the reverse of the
                // first-join loop; either way {0} becomes the player's name.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',MessageFormat.format(strings.get(i), player.getName())));
            }
        }
    }
}
