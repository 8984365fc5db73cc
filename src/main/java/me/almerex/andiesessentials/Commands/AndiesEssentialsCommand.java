/*
 * Handles the plugin's main command. With no arguments it lists each subcommand's syntax and
 * description. Otherwise it runs every subcommand whose name equals the first argument, ignoring
 * case; only the reload subcommand is registered.
 */
package me.almerex.andiesessentials.Commands;

import java.util.ArrayList;

import me.almerex.andiesessentials.Commands.Sub.ReloadCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AndiesEssentialsCommand implements CommandExecutor {
    private ArrayList<AndiesEssentialsSubCommand> subCommands = new ArrayList<>();
    public AndiesEssentialsCommand() {
        subCommands.add(new ReloadCommand());
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            for (int i = 0; i < getSubCommands().size(); i++) {
                if (args[0].equalsIgnoreCase(getSubCommands().get(i).getName())) {
                    // The loop does not stop at a match, and a first argument that matches no name
                    // gets no reply at all.
                    getSubCommands().get(i).perform(sender, args);
                }
            }
        } else {
            for (int i = 0; i < getSubCommands().size(); i++) {
                // Each line reads like "/andiesessentials reload - reloads the configs", with the
                // syntax in white and the description in gold.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f" + getSubCommands().get(i).getSyntax() + "&6 - " + getSubCommands().get(i).getDescription()));
            }
        }
        return true;
    }

    public ArrayList<AndiesEssentialsSubCommand> getSubCommands() {
        return subCommands;
    }
}
