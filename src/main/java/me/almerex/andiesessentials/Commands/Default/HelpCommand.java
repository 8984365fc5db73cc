/*
 * Sends players the lines of the "help" list from motd.yml, with & colour codes translated and
 * each "{0}" replaced by the player's name; the console gets a refusal.
 */
package me.almerex.andiesessentials.Commands.Default;

import java.util.List;

import me.almerex.andiesessentials.Config.MOTDConfig;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            // A missing "help" key gives an empty list, so nothing is sent.
            List<String> strings = MOTDConfig.get().getStringList("help");
            for (int i = 0; i < strings.size(); i++) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', strings.get(i).replace("{0}", sender.getName())));
            }
        } else {
            sender.sendMessage("only players can execute this command.");
        }
        return true;
    }
}
