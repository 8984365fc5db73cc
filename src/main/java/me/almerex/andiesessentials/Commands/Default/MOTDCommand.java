/*
 * Prints a named list of message lines from the MOTD configuration to a player and suggests the
 * available list names. Each top-level key in MOTDConfig names a string list. The list is sent
 * line by line after MessageFormat puts the sender's name in place of {0} and ampersand color
 * codes are translated.
 */
package me.almerex.andiesessentials.Commands.Default;

import java.text.MessageFormat;
import java.util.List;
import java.util.stream.Collectors;

import me.almerex.andiesessentials.Config.MOTDConfig;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class MOTDCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            // Any other argument count sends nothing, and true is still returned.
            if (args.length == 1) {
                if (MOTDConfig.get().getKeys(false).contains(args[0])) {
                    List<String> strings = MOTDConfig.get().getStringList(args[0]);
                    for (int i = 0; i < strings.size(); i++) {
                        // MessageFormat treats single quotes and braces specially, so a configured
                        // line like "Don't" loses its apostrophe unless it is written as "Don''t".
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', MessageFormat.format(strings.get(i), sender.getName())));
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cSeems like we dont have any list of &f"+args[0]+"&c."));
                }
            }
        } else {
            sender.sendMessage("only players can execute this command.");
        }
        return true;
    }
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            return MOTDConfig.get().getKeys(false).stream().collect(Collectors.toList());
        }
        // Returning null for later arguments lets Bukkit fall back to its default suggestions, the
        // names of online players.
        return null;
    }
}
