/*
 * Subcommand "/balance diamond" that reads the caller's stored diamond balance and sends it back
 * in chat; it uses no arguments.
 */
package me.almerex.andiesessentials.Commands.Default.Balance.Sub;

import me.almerex.andiesessentials.Commands.Default.Balance.BalanceSubCommand;
import me.almerex.andiesvault.AndiesVaultUtility.AndiesVaultBalance;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class BalanceDiamond extends BalanceSubCommand {
    @Override
    public String getName() {
        return "diamond";
    }
    @Override
    public String getDescription() {
        return "deposit held items";
    }

    @Override
    public String getSyntax() {
        return "/balance diamond";
    }

    @Override
    public void perform(Player player, String[] args) {
        double eco = AndiesVaultBalance.getDiamonds(player.getPlayer());
        // The balance is a double, so string concatenation prints a decimal, e.g. a balance of 5
        // shows as "Diamonds: 5.0".
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Diamonds: " + eco));
    }
}
