/*
 * Adds an enchantment at a chosen level to the item in the player's main hand. Checks run in this
 * order: player sender, at least one argument, a held item, a known enchantment key, then an
 * optional numeric level that defaults to 1. Each failure sends a red message and stops.
 */
package me.almerex.andiesessentials.Commands.Admin.Items;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EnchantCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /enchant enchantment level"));
            return true;
        }
        ItemStack item = player.getInventory().getItemInMainHand();
        if (item.getType().isEmpty()) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou need to hold an item to be able to enchant."));
            return true;
        }
        // The name is lowercased into the minecraft namespace, so "Sharpness" becomes
        // minecraft:sharpness; enchantments in other namespaces cannot be named.
        Enchantment enchantment = Enchantment.getByKey(NamespacedKey.minecraft(args[0].toLowerCase()));
        if (enchantment == null) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUnknown enchantment &f" + args[0] + "&c."));
            return true;
        }
        int level = 1;
        if (args.length >= 2) {
            try {
                level = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou can only set numbers."));
                return true;
            }
        }
        // The unsafe variant skips the level-range and item-type checks, so a level such as 10, or
        // an enchantment that does not suit the item, is applied as given.
        item.addUnsafeEnchantment(enchantment, level);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You enchanted &f" + item.getType().name() + "&6 with &f" + args[0] + " " + level + "&6."));
        return true;
    }
}
