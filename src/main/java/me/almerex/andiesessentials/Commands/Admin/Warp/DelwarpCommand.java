/*
 * Deletes a named warp from the shared warps configuration and saves it at once. Tab completion
 * offers the existing warp names for the first argument.
 */
package me.almerex.andiesessentials.Commands.Admin.Warp;

import java.util.List;
import java.util.stream.Collectors;

import me.almerex.andiesessentials.Config.Warps;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class DelwarpCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any argument count other than one does nothing and still returns true, so no usage text
        // is shown.
        if (args.length == 1) {
            if (Warps.get().getKeys(false).contains(args[0])) {
                Warps.get().set(args[0], null);
                Warps.save();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You deleted warp named &f" + args[0] + "&6."));
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cWarp named &f" + args[0] + "&c does not exist."));
            }
        }
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            return Warps.get().getKeys(false).stream().collect(Collectors.toList());
        }
        // Null lets Bukkit fall back to its default completion, online player names, for later
        // arguments.
        return null;
    }
}
