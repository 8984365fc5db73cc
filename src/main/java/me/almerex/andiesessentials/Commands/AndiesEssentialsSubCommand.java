/*
 * Abstract contract for a plugin subcommand: name, description, syntax text, and an action taking
 * any command sender.
 */
package me.almerex.andiesessentials.Commands;

import org.bukkit.command.CommandSender;

public abstract class AndiesEssentialsSubCommand {
    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(CommandSender sender, String[] args);
}
