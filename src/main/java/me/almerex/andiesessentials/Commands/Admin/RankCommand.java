/*
 * Lets an admin set a player's rank or maximum home count by writing "rank" or "max-homes" into
 * the player's YAML record at database/<name>/<uuid>.yml, and offers tab completion for each
 * argument. Only calls with exactly three arguments change anything. Zero arguments print the
 * usage line, and any other count does nothing. Completion suggests rank names from the top-level
 * keys of the Ranks configuration, but any rank text is accepted on write.
 */
package me.almerex.andiesessentials.Commands.Admin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Ranks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class RankCommand implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /rank set player"));
        } else if (args.length == 3) {
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
            File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + target.getName() + "/" + target.getUniqueId() + ".yml");
            FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
            try {
                if (args[0].equalsIgnoreCase("set")) {
                    // The confirmation echoes the rank as typed while the stored value is
                    // lowercased, so Admin is saved as admin.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You set &f" + args[2] + "&6 rank for &f" + target.getName() + "&6."));
                    playerConfig.set("rank", args[2].toLowerCase());
                    playerConfig.save(playerFile);
                } else if (args[0].equalsIgnoreCase("sethomes")) {
                    if (isNumber(args[2])) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You set &f" + args[2] + "&6 max homes for &f" + target.getName() + "&6."));
                        // isNumber has already checked that the text parses as an int, so valueOf
                        // cannot throw here; negatives such as -3 pass as well.
                        playerConfig.set("max-homes", Integer.valueOf(args[2]));
                        playerConfig.save(playerFile);
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou can only set numbers."));
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return true;
    }

    /**
     * True only when Integer.parseInt accepts the text, so 3000000000 (outside int range) and 4.5
     * (not whole) are both rejected.
     */
    private static boolean isNumber(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1) {
            List<String> arrayList = new ArrayList<>();
            arrayList.add(0,"set");
            arrayList.add(1,"sethomes");
            return arrayList;
        } else if (args.length == 2) {
            // The second argument suggests the folder names under database, which are player names
            // because records are grouped per name.
            File folder = new File(AndiesEssentials.getInstance().getDataFolder(),File.separator + "database");
            if (folder.exists()) {
                List<String> players = new ArrayList<>();
                for (int i = 0; i < folder.list().length; i++) {
                    players.add(folder.list()[i]);
                }
                return players;
            }
        } else if (args.length == 3) {
            if (args[0].equalsIgnoreCase("set")) {
                return Ranks.get().getKeys(false).stream().collect(Collectors.toList());
            } else if (args[0].equalsIgnoreCase("sethomes")) {
                List<String> arrayList = new ArrayList<>();
                arrayList.add(0,"2");
                arrayList.add(1,"4");
                arrayList.add(2,"6");
                arrayList.add(3,"8");
                return arrayList;
            }
        }
        // Returning null lets Bukkit fall back to its default completion of online player names.
        return null;
    }
}
