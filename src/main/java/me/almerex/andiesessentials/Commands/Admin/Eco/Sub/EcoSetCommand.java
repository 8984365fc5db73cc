/*
 * Admin eco subcommand that overwrites an online player's emerald or diamond balance: perform
 * takes the target name, currency and new amount from args, passes the amount as text to
 * AndiesVaultBalance, then confirms to the sender.
 */
package me.almerex.andiesessentials.Commands.Admin.Eco.Sub;

import me.almerex.andiesessentials.Commands.Admin.Eco.EcoSubCommand;
import me.almerex.andiesvault.AndiesVaultUtility.AndiesVaultBalance;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EcoSetCommand extends EcoSubCommand {
    @Override
    public String getName() {
        return "set";
    }

    @Override
    public String getDescription() {
        return "reloads the configs";
    }

    @Override
    public String getSyntax() {
        return "/eco set name";
    }

    @Override
    public void perform(Player p, String[] args) {
        // Four or more arguments are required: args[1] target name, args[2] currency, args[3]
        // amount. Fewer, or an unrecognised currency, ends silently.
        if (args.length > 3) {
            // Only an online player whose name matches exactly is found; anything else yields
            // null.
            Player target = Bukkit.getServer().getPlayerExact(args[1]);
            if (args[2].equalsIgnoreCase("emeralds")) {
                if (target == null) {
                    p.sendMessage("Seems like this player is unknown.");
                } else {
                    AndiesVaultBalance.setEmeralds(args[3], target);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You've set &f" + args[3] + "&6 emeralds to &f" + target.getName() + "&6."));
                }
            } else if (args[2].equalsIgnoreCase("diamonds")) {
                if (target == null) {
                    p.sendMessage("Seems like this player is unknown.");
                } else {
                    AndiesVaultBalance.setDiamonds(args[3], target);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You've set &f" + args[3] + "&6 diamonds to &f" + target.getName() + "&6."));
                }
            }
        }
    }
}
