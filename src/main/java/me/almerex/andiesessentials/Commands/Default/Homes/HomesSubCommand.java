/*
 * Contract for a homes sub-command; getName is matched, ignoring case, against the first argument.
 */
package me.almerex.andiesessentials.Commands.Default.Homes;

import org.bukkit.entity.Player;

public abstract class HomesSubCommand {

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player player, String[] args);
}
