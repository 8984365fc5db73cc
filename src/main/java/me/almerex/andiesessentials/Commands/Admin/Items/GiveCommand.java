/*
 * Puts an item stack into an online player's inventory and reports back to the sender. The target
 * name, the item name and an optional amount are parsed from the arguments in that order, and the
 * first one that fails sends a message and stops without giving anything.
 */
package me.almerex.andiesessentials.Commands.Admin.Items;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length < 2) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /give name item amount"));
            return true;
        }
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
            return true;
        }
        // matchMaterial accepts names like diamond_sword or minecraft:diamond_sword, ignoring
        // case; null means no material matched.
        Material material = Material.matchMaterial(args[1]);
        if (material == null) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUnknown item &f" + args[1] + "&c."));
            return true;
        }
        // Amount defaults to 1 when only a name and an item are given, so /give Steve stone gives
        // one stone.
        int amount = 1;
        if (args.length >= 3) {
            try {
                amount = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou can only set numbers."));
                return true;
            }
        }
        target.getInventory().addItem(new ItemStack(material, amount));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You gave &f" + amount + " " + material.name() + "&6 to &f" + target.getName() + "&6."));
        return true;
    }
}
