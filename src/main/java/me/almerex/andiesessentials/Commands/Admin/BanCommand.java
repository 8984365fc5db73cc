/*
 * Bans a player by writing a banned flag and a reason into their YAML record at
 * database/<name>/<uuid>.yml under the plugin's data folder, then kicking them if they are online.
 * One argument stores a fixed plain-text reason, and more arguments join the extra words into a
 * coloured reason. The file is saved before the kick, so a failed save stops both the kick and the
 * confirmation.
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

public class BanCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no arguments only the usage line is sent and nothing is written.
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /ban name reason"));
        } else if (args.length == 1) {
            // getOfflinePlayer returns a player object whether or not they are online, so absent
            // players can be banned too.
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
            File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + target.getName() + "/" + target.getUniqueId() + ".yml");
            // A missing file loads as an empty configuration, so the save below creates the record
            // holding only the ban keys.
            FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
            try {
                playerConfig.set("banned",true);
                playerConfig.set("banned-reason",sender.getName() + ": banned you with no reasons.");
                playerConfig.save(playerFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // getPlayer is null when the target is offline, so only online players are kicked, but
            // the ban flag is stored either way.
            if (target.getPlayer() != null) {
                target.getPlayer().kickPlayer(sender.getName() + ": banned you with no reasons.");
            }
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou banned &f" + args[0] + "&c from this server with no reasons."));
        } else if (args.length >= 2) {
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
            File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + target.getName() + "/" + target.getUniqueId() + ".yml");
            FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
            // the reason is everything after the player name
            StringBuilder stringBuilder = new StringBuilder();
            // Each word gets a trailing space, so the args Steve griefing spawn give the reason
            // "griefing spawn " with one space at the end.
            for (int i = 1; i < args.length; i++) {
                stringBuilder.append(args[i]);
                stringBuilder.append(" ");
            }
            try {
                playerConfig.set("banned",true);
                // Unlike the one-argument branch, this reason has its & colour codes translated
                // before it is stored.
                playerConfig.set("banned-reason",ChatColor.translateAlternateColorCodes('&', "&cBanned by &f" + sender.getName() + "&c reason: &f" + stringBuilder.toString()));
                playerConfig.save(playerFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (target.getPlayer() != null) {
                target.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&', "&cBanned by &f" + sender.getName() + "&c reason: &f" + stringBuilder.toString()));
            }
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou banned &f" + args[0] + "&c from this server:&f " + stringBuilder.toString()));
        }
        return true;
    }
}
