/*
 * Stores the sender's current position under a warp name in the shared Warps configuration, and
 * offers existing warp names for tab completion. onCommand writes the world name, x, y, z, yaw and
 * pitch as child keys of the name, which is the layout WarpCommand reads back to build a Location,
 * and then calls Warps.save. Whether the name already existed only changes the chat message, since
 * both branches overwrite the same six values.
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
import org.bukkit.entity.Player;

public class SetwarpCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        // Any argument count other than one does nothing, and the method still returns true, so
        // Bukkit never prints the command's usage text.
        if (args.length == 1) {
            // getKeys(false) returns only top-level keys, so this checks for a warp with exactly
            // this case-sensitive name.
            if (Warps.get().getKeys(false).contains(args[0])) {
                Warps.get().set(args[0]+".world",player.getLocation().getWorld().getName());
                Warps.get().set(args[0]+".x",player.getLocation().getX());
                Warps.get().set(args[0]+".y",player.getLocation().getY());
                Warps.get().set(args[0]+".z",player.getLocation().getZ());
                Warps.get().set(args[0]+".yaw",player.getLocation().getYaw());
                Warps.get().set(args[0]+".pitch",player.getLocation().getPitch());
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You set a new location for &f"+args[0]+"&6."));
            } else {
                Warps.get().set(args[0]+".world",player.getLocation().getWorld().getName());
                Warps.get().set(args[0]+".x",player.getLocation().getX());
                Warps.get().set(args[0]+".y",player.getLocation().getY());
                Warps.get().set(args[0]+".z",player.getLocation().getZ());
                Warps.get().set(args[0]+".yaw",player.getLocation().getYaw());
                Warps.get().set(args[0]+".pitch",player.getLocation().getPitch());
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You set a new warp named &f"+args[0]+"&6."));
            }
            // Runs after either branch, so both new and moved warps are passed to Warps.save.
            Warps.save();
        }
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Suggests every top-level warp name for any argument position, without filtering by what
        // has been typed.
        return Warps.get().getKeys(false).stream().collect(Collectors.toList());
    }
}
