/*
 * Admin eco subcommand that credits an online player's emerald or diamond balance: perform takes
 * the target name, currency and amount from args, hands the amount on to AndiesVaultBalance still
 * as text, then confirms to the sender.
 */
package me.almerex.andiesessentials.Commands.Admin.Eco.Sub;

import me.almerex.andiesessentials.Commands.Admin.Eco.EcoSubCommand;
import me.almerex.andiesvault.AndiesVaultUtility.AndiesVaultBalance;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EcoAddCommand extends EcoSubCommand {
    @Override
    public String getName() {
        return "add";
    }

    @Override
    public String getDescription() {
        return "reloads the configs";
    }

    @Override
    public String getSyntax() {
        return "/eco add name";
    }

    @Override
    public void perform(Player p, String[] args) {
        // At least four arguments are needed; args[1] is the target name, args[2] the currency and
        // args[3] the amount. Shorter input, or a currency other than emeralds or diamonds (any
        // letter case), does nothing and sends no reply.
        if (args.length > 3) {
            // getPlayerExact matches only an online player with exactly this name, so a partial
            // name gives null and the unknown-player reply.
            Player target = Bukkit.getServer().getPlayerExact(args[1]);
            if (args[2].equalsIgnoreCase("emeralds")) {
                if (target == null) {
                    p.sendMessage("Seems like this player is unknown.");
                } else {
                    AndiesVaultBalance.addEmeralds(args[3], target);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You've added &f" + args[3] + "&6 emeralds to &f" + target.getName() + "&6."));
                }
            } else if (args[2].equalsIgnoreCase("diamonds")) {
                if (target == null) {
                    p.sendMessage("Seems like this player is unknown.");
                } else {
                    AndiesVaultBalance.addDiamonds(args[3], target);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You've added &f" + args[3] + "&6 diamonds to &f" + target.getName() + "&6."));
                }
            }
        }
    }
}
