/*
 * Subcommand that turns stored diamonds or emeralds back into items. It checks the amount in
 * args[2], debits the balance for the currency in args[1], gives an item stack of that size, and
 * credits back whatever the inventory could not hold. An unknown currency name or an out-of-range
 * amount ends with no message; only a non-numeric amount gets an error.
 */
package me.almerex.andiesessentials.Commands.Default.Balance.Sub;

import me.almerex.andiesessentials.Commands.Default.Balance.BalanceSubCommand;
import me.almerex.andiesvault.AndiesVaultUtility.AndiesVaultBalance;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BalanceWithdraw extends BalanceSubCommand {
    @Override
    public String getName() {
        return "withdraw";
    }
    @Override
    public String getDescription() {
        return "withdraw items";
    }

    @Override
    public String getSyntax() {
        return "/balance withdraw diamond numb";
    }

    @Override
    public void perform(Player player, String[] args) {
        // needs both the currency (args[1]) and the amount (args[2])
        if (args.length > 2) {
            try {
                // Parsed here only to validate, so the later Integer.parseInt calls on args[2]
                // cannot throw.
                Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou can only set numbers."));
                return;
            }
            if (args[1].equalsIgnoreCase("diamonds") || args[1].equalsIgnoreCase("diamond")) {
                // Accepts 1 up to the current balance inclusive, so zero, negative amounts and
                // amounts above the balance are ignored.
                if (Integer.parseInt(args[2]) > 0 && Integer.parseInt(args[2]) <= AndiesVaultBalance.getDiamonds(player)) {
                    double aftermath = AndiesVaultBalance.getDiamonds(player) - Integer.parseInt(args[2]);
                    // The balance is stored as the string of the double result, e.g. a balance of
                    // 30.0 minus 10 is saved as "20.0".
                    AndiesVaultBalance.setDiamonds(String.valueOf(aftermath), player);
                    ItemStack itemStack = new ItemStack(Material.DIAMOND);
                    itemStack.setAmount(Integer.parseInt(args[2]));
                    // addItem returns the part of the stack that did not fit, and each leftover is
                    // credited back, e.g. withdrawing 100 with room for only 64 returns 36 to the
                    // balance.
                    for (ItemStack left : player.getInventory().addItem(itemStack).values()) {
                        AndiesVaultBalance.addDiamonds(String.valueOf(left.getAmount()), player);
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Withdrew &f" + args[2] + "&6 diamonds."));
                }
            } else if (args[1].equalsIgnoreCase("emeralds") || args[1].equalsIgnoreCase("emerald")) {
                if (Integer.parseInt(args[2]) > 0 && Integer.parseInt(args[2]) <= AndiesVaultBalance.getEmeralds(player)) {
                    double aftermath = AndiesVaultBalance.getEmeralds(player) - Integer.parseInt(args[2]);
                    AndiesVaultBalance.setEmeralds(String.valueOf(aftermath), player);
                    ItemStack itemStack = new ItemStack(Material.EMERALD);
                    itemStack.setAmount(Integer.parseInt(args[2]));
                    for (ItemStack left : player.getInventory().addItem(itemStack).values()) {
                        AndiesVaultBalance.addEmeralds(String.valueOf(left.getAmount()), player);
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Withdrew &f" + args[2] + "&6 emeralds."));
                }
            }
        }
    }
}
