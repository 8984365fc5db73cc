/*
 * Abstract contract for a gamemode subcommand: name, description and syntax text, plus an action
 * run for a player.
 */
package me.almerex.andiesessentials.Commands.Admin.Gamemode;

import org.bukkit.entity.Player;

public abstract class GamemodeSubCommand {
    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(Player player, String[] args);
}
