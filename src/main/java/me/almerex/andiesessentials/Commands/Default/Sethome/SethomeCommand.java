/*
 * Saves the calling player's current position as a named home, using "home" when no name is given,
 * in database/<player name>/homes.yml. Each home is a top-level section with world, x, y, z, yaw
 * and pitch. A per-player limit is read as max-homes from database/<player name>/<uuid>.yml. That
 * limit is checked only when a new name is added to an existing file, so overwriting a home or
 * creating the very first one is never refused. Each branch writes the same six fields and saves
 * before confirming, and tab completion lists existing names so one can be overwritten.
 */
package me.almerex.andiesessentials.Commands.Default.Sethome;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SethomeCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        // This file supplies the player's home limit; this command only reads it.
        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
        File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database/" + player.getName() + "/homes.yml");
        // Both loads succeed on missing files and return empty configurations, in which case
        // max-homes reads as 0.
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
        if (args.length == 0) {
            // With no file yet there are no homes to count, so the limit is skipped and the first
            // home is always written, even when max-homes is 0.
            if (!(homeFile.exists())) {
                Location location = player.getLocation();
                try {
                    homeConfig.createSection("home");
                    // Only the world's name is stored; HomeCommand resolves it back to a world
                    // with Bukkit.getWorld.
                    homeConfig.set("home.world", location.getWorld().getName());
                    homeConfig.set("home.x", location.getX());
                    homeConfig.set("home.y", location.getY());
                    homeConfig.set("home.z", location.getZ());
                    homeConfig.set("home.yaw", location.getYaw());
                    homeConfig.set("home.pitch", location.getPitch());
                    // Saving creates homes.yml, so the player's next call takes the else branch
                    // and is subject to the limit.
                    homeConfig.save(homeFile);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have set home named &fhome&6."));
            } else {
                // The limit only blocks adding a name. With max-homes 3 and homes a, b and c,
                // "home" is absent and 3 >= 3, so the command is refused; if "home" were one of
                // the three, it would simply be overwritten.
                if (!homeConfig.getKeys(false).contains("home") && homeConfig.getKeys(false).size() >= playerConfig.getInt("max-homes")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou have reach your sethome limit."));
                } else {
                    Location location = player.getLocation();
                    try {
                        // No createSection is needed here: setting a dotted path creates the
                        // "home" section if it is missing, and replaces the old values if it
                        // exists.
                        homeConfig.set("home.world", location.getWorld().getName());
                        homeConfig.set("home.x", location.getX());
                        homeConfig.set("home.y", location.getY());
                        homeConfig.set("home.z", location.getZ());
                        homeConfig.set("home.yaw", location.getYaw());
                        homeConfig.set("home.pitch", location.getPitch());
                        // An IOException is rethrown unchecked, so the command fails and the
                        // success message below is never sent.
                        homeConfig.save(homeFile);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have set home named &fhome&6."));
                }
            }
        } else if (args.length == 1) {
            if (!(homeFile.exists())) {
                Location location = player.getLocation();
                try {
                    // This mirrors the no-argument branch with the given name as the section key;
                    // for example, "mine" writes mine.world, mine.x and so on.
                    homeConfig.createSection(args[0]);
                    homeConfig.set(args[0] + ".world", location.getWorld().getName());
                    homeConfig.set(args[0] + ".x", location.getX());
                    homeConfig.set(args[0] + ".y", location.getY());
                    homeConfig.set(args[0] + ".z", location.getZ());
                    homeConfig.set(args[0] + ".yaw", location.getYaw());
                    homeConfig.set(args[0] + ".pitch", location.getPitch());
                    homeConfig.save(homeFile);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have set home named &f" + args[0] + "&6."));
            } else {
                // The same rule applies to the given name: an existing name may always be
                // overwritten, and a new one only while the count is below max-homes.
                if (!homeConfig.getKeys(false).contains(args[0]) && homeConfig.getKeys(false).size() >= playerConfig.getInt("max-homes")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou have reach your sethome limit."));
                } else {
                    Location location = player.getLocation();
                    try {
                        // Calling createSection on an existing name replaces that section with an
                        // empty one before the six fields are written back. A re-set home
                        // therefore holds only the new values.
                        homeConfig.createSection(args[0]);
                        homeConfig.set(args[0] + ".world", location.getWorld().getName());
                        homeConfig.set(args[0] + ".x", location.getX());
                        homeConfig.set(args[0] + ".y", location.getY());
                        homeConfig.set(args[0] + ".z", location.getZ());
                        homeConfig.set(args[0] + ".yaw", location.getYaw());
                        homeConfig.set(args[0] + ".pitch", location.getPitch());
                        homeConfig.save(homeFile);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have set home named &f" + args[0] + "&6."));
                }
            }
        }
        // Other argument counts do nothing, and returning true suppresses the usage text.
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (!(sender instanceof Player)) {
            return null;
        }
        Player player = (Player) sender;
        if (args.length == 1) {
            File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database/" + player.getName() + "/homes.yml");
            FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
            // Existing names are offered so the player can pick one to overwrite.
            return homeConfig.getKeys(false).stream().collect(Collectors.toList());
        }
        return null;
    }
}
