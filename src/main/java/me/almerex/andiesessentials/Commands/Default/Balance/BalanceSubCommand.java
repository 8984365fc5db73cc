/*
 * Contract for /balance subcommands: BalanceCommand compares getName with the first argument and
 * calls perform with every argument.
 */
package me.almerex.andiesessentials.Commands.Default.Balance;

import org.bukkit.entity.Player;

public abstract class BalanceSubCommand {

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player p, String[] args);
}
