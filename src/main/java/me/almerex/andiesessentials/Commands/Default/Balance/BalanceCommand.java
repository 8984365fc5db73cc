/*
 * Runs /balance: with no arguments it shows the sender's emerald and diamond balances, and
 * otherwise it passes the call to the subcommand named by the first argument. Balances are read as
 * doubles from the player's persistent data container, under keys namespaced to the AndiesVault
 * plugin.
 */
package me.almerex.andiesessentials.Commands.Default.Balance;

import java.util.ArrayList;

import me.almerex.andiesessentials.Commands.Default.Balance.Sub.BalanceDeposit;
import me.almerex.andiesessentials.Commands.Default.Balance.Sub.BalanceDiamond;
import me.almerex.andiesessentials.Commands.Default.Balance.Sub.BalanceEmerald;
import me.almerex.andiesessentials.Commands.Default.Balance.Sub.BalanceWithdraw;
import me.almerex.andiesvault.AndiesVault;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class BalanceCommand implements CommandExecutor {
    /**
     * Registry of subcommands, filled once in the constructor and searched by name on every call.
     */
    private ArrayList<BalanceSubCommand> balanceSubCommands = new ArrayList<>();
    public BalanceCommand() {
        balanceSubCommands.add(new BalanceDeposit());
        balanceSubCommands.add(new BalanceDiamond());
        balanceSubCommands.add(new BalanceEmerald());
        balanceSubCommands.add(new BalanceWithdraw());
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String [] args) {
        Player p = (Player) sender;
        if (args.length > 0) {
            // Every subcommand whose name equals args[0], ignoring case, gets the whole args
            // array, including args[0] itself. A word that matches no subcommand sends no reply.
            for (int i = 0; i < getSubCommands().size(); i++) {
                if (args[0].equalsIgnoreCase(getSubCommands().get(i).getName())) {
                    getSubCommands().get(i).perform(p, args);
                }
            }
        } else if (args.length == 0) {
            PersistentDataContainer container = p.getPersistentDataContainer();
            // Each key pairs the AndiesVault plugin with a fixed name, so it reads the same entry
            // that the vault plugin stores.
            final double emeralds = container.get(new NamespacedKey(AndiesVault.getPlugin(),"andies_vault_emeralds"), PersistentDataType.DOUBLE);
            final double diamonds = container.get(new NamespacedKey(AndiesVault.getPlugin(),"andies_vault_diamonds"), PersistentDataType.DOUBLE);
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Balance:"));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&fEmeralds &a" + emeralds));
            // Values print in Java's default double form, e.g. a stored 5 shows as 5.0.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&fDiamonds &b" + diamonds));
        }
        return true;
    }

    /**
     * Returns the live list itself, so changes made through it change which subcommands are
     * matched.
     */
    public ArrayList<BalanceSubCommand> getSubCommands() {
        return balanceSubCommands;
    }
}
