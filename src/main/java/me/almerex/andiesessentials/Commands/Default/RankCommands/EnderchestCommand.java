/*
 * Opens a fresh inventory filled with an ender chest's contents for the player who ran the
 * command: their own with no arguments, or a named online player's with one argument and the
 * others permission. When viewing another player's chest, the target's name is stored in the
 * viewer's persistent data before the inventory opens.
 */
package me.almerex.andiesessentials.Commands.Default.RankCommands;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.persistence.PersistentDataType;

public class EnderchestCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String [] args) {
        Player p = (Player) sender;
        if (args.length == 0) {
            Inventory ender_chest = Bukkit.createInventory(p, p.getEnderChest().getSize(), "Ender Chest");
            ender_chest.setContents(p.getEnderChest().getContents());
            p.openInventory(ender_chest);
        } else if (args.length == 1) {
            if (p.hasPermission("andiesessentials.enderchest.others")) {
                Player target = Bukkit.getPlayer(args[0]);
                // Bukkit.getPlayer returns null for names that match no online player.
                if (target == null) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the player is unknown or offline."));
                } else {
                    Inventory ender_chest = Bukkit.createInventory(p, p.getEnderChest().getSize(), target.getName() + "'s Ender Chest");
                    ender_chest.setContents(target.getEnderChest().getContents());
                    // Written before openInventory, so the key already holds the target's name
                    // when the inventory opens.
                    p.getPersistentDataContainer().set(new NamespacedKey(AndiesEssentials.getInstance(), "checking_ender_chest"), PersistentDataType.STRING, target.getName());
                    p.openInventory(ender_chest);
                }
            }
        }
        // Returning true stops Bukkit printing the usage text, so two or more arguments, or a
        // missing permission, end with no reply.
        return true;
    }
}
