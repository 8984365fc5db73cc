/*
 * Deletes one named home of the calling player from their per-player YAML store, and suggests
 * existing home names while the first argument is typed. Both methods rebuild the same path,
 * database/<player name>/homes.yml under the plugin data folder, and reload it on every call.
 * Nothing is cached between invocations, so changes written by the other home commands are seen at
 * once.
 */
package me.almerex.andiesessentials.Commands.Default.Sethome;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DelHomeCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 1) {
            // The store is keyed by the player's current name, not their UUID, the same path the
            // set and teleport commands build.
            File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database/" + player.getName() + "/homes.yml");
            FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
            if (homeFile.exists()) {
                if (homeConfig.getKeys(false).contains(args[0])) {
                    try {
                        // Setting the section to null removes the home together with all its
                        // coordinates. The file stays on disk even when this empties it, so later
                        // calls take the "do not own a home named" branch rather than "no homes
                        // yet".
                        homeConfig.set(args[0], null);
                        homeConfig.save(homeFile);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You deleted home named &f" + args[0] + "&6."));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not own a home named &f" + args[0] + "&6."));
                }
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not own any homes yet."));
            }
        }
        // Any argument count other than one falls through without a message; returning true keeps
        // Bukkit from printing the command's usage text.
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (!(sender instanceof Player)) {
            // Returning null lets the server fall back to its default completion of online player
            // names.
            return null;
        }
        Player player = (Player) sender;
        if (args.length == 1) {
            File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database/" + player.getName() + "/homes.yml");
            FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
            // Loading a missing file yields an empty configuration, so a player without homes gets
            // an empty suggestion list.
            return homeConfig.getKeys(false).stream().collect(Collectors.toList());
        }
        return null;
    }
}
