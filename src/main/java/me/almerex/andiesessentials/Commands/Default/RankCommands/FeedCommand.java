/*
 * Fills a player's food level to 20, either for the sender under a per-player cooldown or for
 * another named online player under a permission. The cooldown map belongs to this executor
 * instance and is held only in memory, keyed by UUID, with the time of the last successful
 * self-feed. The cooldown length is read as seconds from Config's command-cooldown.feed on each
 * use.
 */
package me.almerex.andiesessentials.Commands.Default.RankCommands;

import java.util.HashMap;
import java.util.UUID;

import me.almerex.andiesessentials.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {
    /**
     * Maps each UUID to the System.currentTimeMillis() value of that player's last self-feed;
     * entries are overwritten but never removed.
     */
    private final HashMap<UUID, Long> cooldown = new HashMap<>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                // A player's first self-feed after the map is created always succeeds and starts
                // their cooldown.
                if (!cooldown.containsKey(player.getUniqueId())) {
                    cooldown.put(player.getUniqueId(), System.currentTimeMillis());
                    player.setFoodLevel(20);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have been fed."));
                } else {
                    Long timeElapsed = System.currentTimeMillis() - cooldown.get(player.getUniqueId());
                    String cooldownSeconds = Config.get().getString("command-cooldown.feed");
                    // Seconds become milliseconds by appending three zeros to the text, so 30
                    // becomes 30000; a missing or non-integer setting makes Integer.valueOf throw
                    // NumberFormatException.
                    Integer cooldownMillis = Integer.valueOf(cooldownSeconds + "000");
                    // The comparison is strictly greater, so a use at exactly the cooldown length
                    // is still refused.
                    if (timeElapsed > cooldownMillis) {
                        cooldown.put(player.getUniqueId(), System.currentTimeMillis());
                        player.setFoodLevel(20);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have been fed."));
                    } else {
                        int timer = (int) (cooldownMillis - timeElapsed);
                        String timerDigits = String.valueOf(timer);
                        // The remaining seconds are the leading digits of the millisecond count,
                        // which truncates: 125400 ms shows 125, 45999 ms shows 45 and 9999 ms
                        // shows 9.
                        if (timerDigits.length() == 6) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.substring(0, 3) + "&c seconds."));
                        } else if (timerDigits.length() == 5) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.substring(0, 2) + "&c seconds."));
                        } else if (timerDigits.length() == 4) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.charAt(0) + "&c seconds."));
                        } else {
                            // Below 1000 ms the integer division gives 0, so the message reads 0
                            // seconds.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timer / 1000 + "&c seconds."));
                        }
                    }
                }
            } else if (args.length == 1) {
                // Feeding others neither reads nor updates the cooldown map; without the
                // permission nothing is sent.
                if (sender.hasPermission("andiesessentials.feed.others")) {
                    // getPlayerExact matches only an online player's full name, ignoring case, and
                    // returns null otherwise.
                    Player target = Bukkit.getServer().getPlayerExact(args[0]);
                    if (target == null) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"Seems like the given name is unknown."));
                    } else {
                        target.setFoodLevel(20);
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You have been fed by " + player.getName() + "&6."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6You have fed &f" + target.getName() + ".&6"));
                    }
                }
            }
        } else {
            sender.sendMessage("only players can execute this command.");
        }
        return true;
    }
}
