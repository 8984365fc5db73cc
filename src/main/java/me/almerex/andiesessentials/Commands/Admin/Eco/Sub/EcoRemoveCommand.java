/*
 * Admin eco subcommand that subtracts an amount from an online player's emerald or diamond balance
 * held by AndiesVaultBalance. perform takes the target name, currency and amount from args and
 * checks that the amount is numeric. It then reads the current balance, subtracts the amount and
 * writes the result back as a string.
 */
package me.almerex.andiesessentials.Commands.Admin.Eco.Sub;

import me.almerex.andiesessentials.Commands.Admin.Eco.EcoSubCommand;
import me.almerex.andiesvault.AndiesVaultUtility.AndiesVaultBalance;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EcoRemoveCommand extends EcoSubCommand{
    @Override
    public String getName() {
        return "remove";
    }

    @Override
    public String getDescription() {
        return "reloads the configs";
    }

    @Override
    public String getSyntax() {
        return "/eco remove name";
    }

    @Override
    public void perform(Player player, String[] args) {
        // args[0] is never read, so at least four entries are needed for the name, currency and
        // amount; with fewer, the command silently does nothing.
        if (args.length > 3){
            // getPlayerExact matches only online players by full name, so target is null for
            // offline or mistyped names.
            Player target = Bukkit.getServer().getPlayerExact(args[1]);
            try {
                // The amount is parsed here only to check that it is a number, and is parsed again
                // where it is used.
                Double.parseDouble(args[3]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou can only set numbers."));
                return;
            }
            // Currency is matched ignoring case; any other word falls through with no reply.
            if(args[2].equalsIgnoreCase("emeralds")) {
                if (target == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
                } else {
                    double amount = AndiesVaultBalance.getEmeralds(target);
                    // For example, a balance of 10 and an amount of 3.5 gives 6.5, which
                    // String.valueOf stores as "6.5".
                    double aftermath = amount - Double.parseDouble(args[3]);
                    AndiesVaultBalance.setEmeralds(String.valueOf(aftermath), target);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You've removed &f" + args[3] + "&6 emeralds from &f" + target.getName() + "&6."));
                }
            } else if(args[2].equalsIgnoreCase("diamonds")) {
                if (target == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
                } else {
                    // The diamond branch repeats the emerald read, subtract and write steps.
                    double amount = AndiesVaultBalance.getDiamonds(target);
                    double aftermath = amount - Double.parseDouble(args[3]);
                    AndiesVaultBalance.setDiamonds(String.valueOf(aftermath), target);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You've removed &f" + args[3] + "&6 diamonds from &f" + target.getName() + "&6."));
                }
            }
        }
    }
}
