/*
 * Prints the stored profile of a player, online or not, read from a YAML file in the plug-in's
 * data folder. The path is database/<name>/<uuid>.yml, built from the name and UUID that the
 * player lookup returns, so it must match the path the profile was written to. Fields that are
 * absent from the file print as null, 0 or false.
 */
package me.almerex.andiesessentials.Commands.Admin;

import java.io.File;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class InfoCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /info name"));
            return true;
        }
        OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
        // For a player named Steve, the file is database/Steve/<uuid>.yml under the data folder;
        // if either the name or the UUID part differs, the unknown-name message is sent.
        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + target.getName() + "/" + target.getUniqueId() + ".yml");
        if (!playerFile.exists()) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown."));
            return true;
        }
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Info of &f" + target.getName() + "&6:"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Rank: &f" + playerConfig.getString("rank")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Max homes: &f" + playerConfig.getInt("max-homes")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Banned: &f" + playerConfig.getBoolean("banned")));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Banned reason: &f" + playerConfig.getString("banned-reason")));
        // Prints the world and the three coordinates separated by spaces; missing values show as
        // null and 0.0.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Last location: &f" + playerConfig.getString("last-location.world") + " " + playerConfig.getDouble("last-location.x") + " " + playerConfig.getDouble("last-location.y") + " " + playerConfig.getDouble("last-location.z")));
        return true;
    }
}
