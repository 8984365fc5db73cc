/*
 * Contract for one eco sub-command: three describing strings plus perform, which acts for a
 * player.
 */
package me.almerex.andiesessentials.Commands.Admin.Eco;

import org.bukkit.entity.Player;

public abstract class EcoSubCommand {

    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player p, String[] args);
}
