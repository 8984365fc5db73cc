/*
 * Subcommand "/balance emerald" that reads the caller's stored emerald balance and sends it back
 * in chat; it uses no arguments.
 */
package me.almerex.andiesessentials.Commands.Default.Balance.Sub;

import me.almerex.andiesessentials.Commands.Default.Balance.BalanceSubCommand;
import me.almerex.andiesvault.AndiesVaultUtility.AndiesVaultBalance;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class BalanceEmerald extends BalanceSubCommand {
    @Override
    public String getName() {
        return "emerald";
    }
    @Override
    public String getDescription() {
        return "reloads the configs";
    }

    @Override
    public String getSyntax() {
        return "/balance emerald";
    }

    @Override
    public void perform(Player player, String[] args) {
        double eco = AndiesVaultBalance.getEmeralds(player.getPlayer());
        // The balance is a double, so string concatenation prints a decimal, e.g. a balance of 7
        // shows as "Emeralds: 7.0".
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Emeralds: " + eco));
    }
}
