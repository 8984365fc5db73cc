package me.almerex.andiesessentials.Commands.Admin;

import java.io.File;
import java.io.IOException;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BanCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /ban name reason"));
        } else if (args.length == 1) {
            File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + Bukkit.getPlayer(args[0]).getName() + "/" + Bukkit.getPlayer(args[0]).getUniqueId() + ".yml");
            FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
            try {
                playerConfig.set("banned",true);
                playerConfig.set("banned-reason",player.getName() + ": banned you with no reasons.");
                playerConfig.save(playerFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            Bukkit.getPlayer(args[0]).kickPlayer(player.getName() + ": banned you with no reasons.");
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou banned &f" + args[0] + "&c from this server with no reasons."));
        } else if (args.length >= 2) {
            File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + Bukkit.getPlayer(args[0]).getName() + "/" + Bukkit.getPlayer(args[0]).getUniqueId() + ".yml");
            FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
            // the reason is everything after the player name
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 1; i < args.length; i++) {
                stringBuilder.append(args[i]);
                stringBuilder.append(" ");
            }
            try {
                playerConfig.set("banned",true);
                playerConfig.set("banned-reason",ChatColor.translateAlternateColorCodes('&', "&cBanned by &f" + player.getName() + "&c reason: &f" + stringBuilder.toString()));
                playerConfig.save(playerFile);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            Bukkit.getPlayer(args[0]).kickPlayer(ChatColor.translateAlternateColorCodes('&', "&cBanned by &f" + player.getName() + "&c reason: &f" + stringBuilder.toString()));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou banned &f" + args[0] + "&c from this server:&f " + stringBuilder.toString()));
        }
        return true;
    }
}
