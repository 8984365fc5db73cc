/*
 * Teleports players to one another, choosing the case by argument count. No arguments prints
 * usage, one moves the sender to the named player, and two or more move the first named player to
 * the second. Only the one-name form needs a player sender, so the two-name form also works from
 * the console.
 */
package me.almerex.andiesessentials.Commands.Admin.Teleport;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /tp name or /tp name name"));
        } else if (args.length == 1) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("only players can execute this command.");
                return true;
            }
            Player player = (Player) sender;
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
            } else {
                // Teleporting to an entity uses the target's current location.
                player.teleport(target);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleported to &f" + target.getName() + "&6."));
            }
        } else {
            // Both names must resolve to online players; if either is missing, the same
            // unknown-or-offline message is sent and no one moves. A third argument and any after
            // it are ignored.
            Player player = Bukkit.getPlayer(args[0]);
            Player target = Bukkit.getPlayer(args[1]);
            if (player == null || target == null) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
            } else {
                player.teleport(target);
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleported &f" + player.getName() + "&6 to &f" + target.getName() + "&6."));
            }
        }
        return true;
    }
}
