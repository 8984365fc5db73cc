/*
 * Moves a named online player to the sender's current position, or tells the sender when the name
 * does not resolve.
 */
package me.almerex.andiesessentials.Commands.Admin.Teleport;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportHereCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The sender must be a player: the cast has no check, and the sender's position is the
        // destination.
        Player player = (Player) sender;
        if (args.length == 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /tphere name"));
            return true;
        }
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
        } else {
            target.teleport(player);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleported &f" + target.getName() + "&6 to you."));
        }
        return true;
    }
}
