/*
 * Subcommand "/balance deposit" that moves the stack in the player's main hand into their vault
 * balance. A diamond stack credits diamonds and an emerald stack credits emeralds, and the whole
 * stack is then removed from the hand. Any other item, or an empty hand, does nothing and sends no
 * message.
 */
package me.almerex.andiesessentials.Commands.Default.Balance.Sub;

import me.almerex.andiesessentials.Commands.Default.Balance.BalanceSubCommand;
import me.almerex.andiesvault.AndiesVaultUtility.AndiesVaultBalance;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class BalanceDeposit extends BalanceSubCommand {
    @Override
    public String getName() {
        return "deposit";
    }
    @Override
    public String getDescription() {
        return "deposit held items";
    }

    @Override
    public String getSyntax() {
        return "/balance deposit";
    }

    @Override
    public void perform(Player player, String[] args) {
        if (player.getInventory().getItemInMainHand().getType().equals(Material.DIAMOND)) {
            // The full stack count is credited as a string, e.g. holding 12 diamonds calls
            // addDiamonds("12"). The message below reads the same count, so the hand is cleared
            // only after both have used it.
            AndiesVaultBalance.addDiamonds(String.valueOf(player.getInventory().getItemInMainHand().getAmount()), player);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You deposit &f" + player.getInventory().getItemInMainHand().getAmount() + "&6 diamonds."));
            player.getInventory().setItemInMainHand(null);
        } else if (player.getInventory().getItemInMainHand().getType().equals(Material.EMERALD)) {
            AndiesVaultBalance.addEmeralds(String.valueOf(player.getInventory().getItemInMainHand().getAmount()), player);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You deposit &f" + player.getInventory().getItemInMainHand().getAmount() + "&6 emeralds."));
            player.getInventory().setItemInMainHand(null);
        }
    }
}
