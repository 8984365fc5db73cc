/*
 * Clears the ban fields in a player's stored profile, found by the given name at
 * database/<name>/<uuid>.yml in the data folder, and confirms to the sender. When that file is
 * missing, nothing is created or changed.
 */
package me.almerex.andiesessentials.Commands.Admin;

import java.io.File;
import java.io.IOException;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class UnbanCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /unban name"));
            return true;
        }
        OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + target.getName() + "/" + target.getUniqueId() + ".yml");
        if (!playerFile.exists()) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown."));
            return true;
        }
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        try {
            // Sets banned to false and the reason to an empty string instead of removing the keys,
            // so later reads see explicit values.
            playerConfig.set("banned", false);
            playerConfig.set("banned-reason", "");
            playerConfig.save(playerFile);
        } catch (IOException e) {
            // A failed save is rethrown unchecked, so the confirmation below is sent only after
            // the file has been written.
            throw new RuntimeException(e);
        }
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You unbanned &f" + target.getName() + "&6."));
        return true;
    }
}
