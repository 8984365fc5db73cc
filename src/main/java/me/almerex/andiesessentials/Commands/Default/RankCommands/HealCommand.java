/*
 * Restores a player to full health. With no argument, senders heal themselves under a per-player
 * cooldown. With one argument, a sender holding andiesessentials.heal.others heals the named
 * online player, with no cooldown. The cooldown map lives in this executor instance, keyed by
 * UUID, and is not saved anywhere.
 */
package me.almerex.andiesessentials.Commands.Default.RankCommands;

import java.util.HashMap;
import java.util.UUID;

import me.almerex.andiesessentials.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
    private final HashMap<UUID, Long> cooldown = new HashMap<>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            // Time left is the last use plus the configured seconds in milliseconds, minus now.
            // With a 60-second cooldown and a last use 45 s ago, 60000 - 45000 = 15000 ms, shown
            // as 15 seconds. A player with no entry defaults to 0, which gives a negative value
            // and allows the heal.
            long timeLeft = cooldown.getOrDefault(player.getUniqueId(), 0L) + Config.get().getInt("command-cooldown.heal") * 1000L - System.currentTimeMillis();
            if (timeLeft > 0) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timeLeft / 1000 + "&c seconds."));
            } else {
                cooldown.put(player.getUniqueId(), System.currentTimeMillis());
                player.setHealth(player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have been healed."));
            }
        } else if (args.length == 1) {
            // Without the permission, or with two or more arguments, nothing is sent.
            if (sender.hasPermission("andiesessentials.heal.others")) {
                Player target = Bukkit.getServer().getPlayerExact(args[0]);
                if (target == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "Seems like the given name is unknown."));
                } else {
                    target.setHealth(target.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have been healed by &f" + player.getName() + "&6."));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have healed &f" + target.getName() + "&6."));
                }
            }
        }
        return true;
    }
}
