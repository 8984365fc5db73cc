/*
 * Teleports the calling player to one of their saved homes: with no argument to the home named
 * "home", with one argument to the home of that name. The world name, coordinates, yaw and pitch
 * are read from that section of database/<player name>/homes.yml. The target chunk is loaded
 * first, and the teleport is deferred by a scheduled task. Tab completion offers the file's
 * top-level keys, which are the home names.
 */
package me.almerex.andiesessentials.Commands.Default.Sethome;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class HomeCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        // The file is loaded before the argument check because both branches read it. A missing
        // file loads as an empty configuration, so the exists() checks below are what separate "no
        // file" from "no such home".
        File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database/" + player.getName() + "/homes.yml");
        FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
        if (args.length == 0) {
            if (homeFile.exists()) {
                if (homeConfig.getKeys(false).contains("home")) {
                    // YAML hands yaw and pitch back as doubles, so they are narrowed to float
                    // here; an absent numeric key reads as 0.0.
                    Location location = new Location(Bukkit.getWorld(homeConfig.getString("home.world")),homeConfig.getDouble("home.x"),homeConfig.getDouble("home.y"),homeConfig.getDouble("home.z"),(float) homeConfig.getDouble("home.yaw"),(float) homeConfig.getDouble("home.pitch"));
                    // Loading the chunk now means the delayed teleport lands in terrain that is
                    // already present.
                    location.getChunk().load();
                    player.sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6loading..."));
                    // 20 ticks is one second at the normal 20 ticks per second. The runnable
                    // captures the location read now, so later edits to the file do not change
                    // where this teleport goes.
                    Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            player.teleport(location);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleporting &fhome&6."));
                        }
                    },20L);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not own a home named &fhome&6."));
                }
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not own a home named &fhome&6."));
            }
        } else if (args.length == 1) {
            if (homeFile.exists()) {
                if (homeConfig.getKeys(false).contains(args[0])) {
                    // This is the same read as the no-argument branch, with every path prefixed by
                    // the given name; for example, "base" reads base.world, base.x and so on.
                    Location location = new Location(Bukkit.getWorld(homeConfig.getString(args[0] + ".world")),homeConfig.getDouble(args[0] + ".x"),homeConfig.getDouble(args[0] + ".y"),homeConfig.getDouble(args[0] + ".z"),(float) homeConfig.getDouble(args[0] + ".yaw"),(float) homeConfig.getDouble(args[0] + ".pitch"));
                    location.getChunk().load();
                    player.sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6loading..."));
                    // The runnable also captures args, so the confirmation naming the home is sent
                    // only after the one-second delay.
                    Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            player.teleport(location);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleporting &f" + args[0] + "&6."));
                        }
                    },20L);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not own a home named &f" + args[0] + "&6."));
                }
            }
        }
        // Other argument counts do nothing, and returning true suppresses the usage text.
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (!(sender instanceof Player)) {
            return null;
        }
        Player player = (Player) sender;
        if (args.length == 1) {
            File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database/" + player.getName() + "/homes.yml");
            FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
            // Every home name is suggested, whatever part of the argument has already been typed.
            return homeConfig.getKeys(false).stream().collect(Collectors.toList());
        }
        return null;
    }
}
