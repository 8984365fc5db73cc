/*
 * Opens an online player's inventory for the calling player to view. The target is looked up by
 * the first argument, and an unknown or offline name gets a red notice instead.
 */
package me.almerex.andiesessentials.Commands.Admin.Items;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InventoryCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /inventory name"));
            return true;
        }
        // Bukkit.getPlayer only finds online players, so an offline name gives null; arguments
        // after the first are ignored.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
        } else {
            player.openInventory(target.getInventory());
        }
        return true;
    }
}
