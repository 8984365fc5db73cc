/*
 * Keeps two saved positions per player, last-location and spectate-last-location, in a YAML file
 * at database/<name>/<uuid>.yml under the plugin data folder. Each setter records the player's
 * current world, coordinates, yaw and pitch; the matching teleport method reads them back. No
 * state is cached, because every call reloads the file from disk, so a teleport always uses the
 * most recent save. A setter must run before its teleport for the read to find stored values.
 */
package me.almerex.andiesessentials.Utility;

import java.io.File;
import java.io.IOException;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerInfo {
    public static void teleportToLastLocation(Player player){
        // If the file does not exist, loadConfiguration gives an empty configuration: the world
        // name reads as null and every coordinate as 0.0.
        final File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
        final FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        final String world_name = playerConfig.getString("last-location.world");
        final double x = playerConfig.getDouble("last-location.x");
        final double y = playerConfig.getDouble("last-location.y");
        final double z = playerConfig.getDouble("last-location.z");
        // Yaw and pitch are stored as numbers that YAML reads back as doubles, so they are
        // narrowed to float again for the Location constructor.
        final float yaw = (float) playerConfig.getDouble("last-location.yaw");
        final float pitch = (float) playerConfig.getDouble("last-location.pitch");
        final Location location = new Location(Bukkit.getWorld(world_name), x, y, z, yaw, pitch);
        player.teleport(location);
    }
    public static void setLastLocation(Player player) {
        final File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
        // The existing file is loaded first so that only the six last-location entries are
        // overwritten; other keys such as rank or max-homes survive the save.
        final FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        final Location location = player.getLocation();
        final String world_name = location.getWorld().getName();
        final double x = location.getX();
        final double y = location.getY();
        final double z = location.getZ();
        final float yaw = location.getYaw();
        final float pitch = location.getPitch();
        try {
            playerConfig.set("last-location.world", world_name);
            playerConfig.set("last-location.x", x);
            playerConfig.set("last-location.y", y);
            playerConfig.set("last-location.z", z);
            playerConfig.set("last-location.yaw", yaw);
            playerConfig.set("last-location.pitch", pitch);
            // FileConfiguration.save creates missing parent folders, so the first save for a
            // player also creates the database/<name> folder.
            playerConfig.save(playerFile);
        } catch (IOException exception) {
            // A failed write is printed and swallowed, so the caller continues as if the position
            // had been stored.
            exception.printStackTrace();
        }
    }
    public static void teleportToSpectateLastLocation(Player player){
        // Uses the same per-player file as last-location, but under a separate
        // spectate-last-location section, so the two saved positions never overwrite each other.
        final File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
        final FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        final String world_name = playerConfig.getString("spectate-last-location.world");
        final double x = playerConfig.getDouble("spectate-last-location.x");
        final double y = playerConfig.getDouble("spectate-last-location.y");
        final double z = playerConfig.getDouble("spectate-last-location.z");
        final float yaw = (float) playerConfig.getDouble("spectate-last-location.yaw");
        final float pitch = (float) playerConfig.getDouble("spectate-last-location.pitch");
        final Location location = new Location(Bukkit.getWorld(world_name), x, y, z, yaw, pitch);
        player.teleport(location);
    }
    public static void setSpectateLastLocation(Player player) {
        final File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
        // Loading before setting keeps last-location and the other player keys intact when this
        // section is written.
        final FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        final Location location = player.getLocation();
        final String world_name = location.getWorld().getName();
        final double x = location.getX();
        final double y = location.getY();
        final double z = location.getZ();
        final float yaw = location.getYaw();
        final float pitch = location.getPitch();
        try {
            playerConfig.set("spectate-last-location.world", world_name);
            playerConfig.set("spectate-last-location.x", x);
            playerConfig.set("spectate-last-location.y", y);
            playerConfig.set("spectate-last-location.z", z);
            playerConfig.set("spectate-last-location.yaw", yaw);
            playerConfig.set("spectate-last-location.pitch", pitch);
            playerConfig.save(playerFile);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }
}
