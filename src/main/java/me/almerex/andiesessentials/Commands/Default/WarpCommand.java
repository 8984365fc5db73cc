/*
 * Teleports a player to a saved warp and suggests warp names while the command is typed. A warp is
 * a top-level key in Warps whose children hold the world name, x, y, z, yaw and pitch, the layout
 * SetwarpCommand writes. onCommand rebuilds a Location from those values, loads its chunk, shows a
 * loading notice and teleports 20 ticks later. An unknown name only gets an error message.
 */
package me.almerex.andiesessentials.Commands.Default;

import java.util.List;
import java.util.stream.Collectors;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Warps;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 1) {
                if (Warps.get().getKeys(false).contains(args[0])) {
                    // getDouble returns 0 for a missing child and Bukkit.getWorld returns null for
                    // an unknown or unloaded world; yaw and pitch are narrowed to float because
                    // Location stores them that way.
                    Location location = new Location(Bukkit.getWorld(Warps.get().getString(args[0] + ".world")),Warps.get().getDouble(args[0] + ".x"),Warps.get().getDouble(args[0] + ".y"),Warps.get().getDouble(args[0] + ".z"),(float) Warps.get().getDouble(args[0] + ".yaw"),(float) Warps.get().getDouble(args[0] + ".pitch"));
                    // The chunk is loaded right away so the destination is ready when the teleport
                    // runs about a second later.
                    location.getChunk().load();
                    player.sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6Loading..."));
                    Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            // The task uses the Location built when the command ran, so a warp
                            // moved during the delay does not change this teleport.
                            player.teleport(location);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleporting to &f" +args[0]+ "&6."));
                        }
                    }, 20L);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cWarp named &f" +args[0]+ "&c does not exist."));
                }
            }
        } else {
            sender.sendMessage("only players can execute this command.");
        }
        return true;
    }
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            // Only the first argument gets warp suggestions; returning null otherwise lets Bukkit
            // offer its default player names.
            return Warps.get().getKeys(false).stream().collect(Collectors.toList());
        }
        return null;
    }
}
