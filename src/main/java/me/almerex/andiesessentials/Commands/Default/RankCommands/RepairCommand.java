/*
 * Resets the durability of the item in the sender's main hand, limited by a per-player cooldown
 * that this executor keeps in memory. An empty hand is refused before the cooldown is checked, so
 * it neither starts nor resets the timer. The cooldown length is read as seconds from Config's
 * command-cooldown.repair. It is turned into milliseconds and compared against the last repair
 * time stored for the player's UUID.
 */
package me.almerex.andiesessentials.Commands.Default.RankCommands;

import java.util.HashMap;
import java.util.UUID;

import me.almerex.andiesessentials.Config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RepairCommand implements CommandExecutor {
    /**
     * Maps each UUID to the time of that player's last repair in milliseconds; an entry is written
     * only when a repair happens.
     */
    private final HashMap<UUID, Long> cooldown = new HashMap<>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Material.isEmpty is true for air types, which is what an empty main hand reports.
            if (player.getInventory().getItemInMainHand().getType().isEmpty()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou need to hold an item to be able to repair."));
            } else {
                if (!cooldown.containsKey(player.getUniqueId())) {
                    cooldown.put(player.getUniqueId(), System.currentTimeMillis());
                    // A damage value of 0 means full durability; an item without durability is
                    // still accepted and still starts the cooldown.
                    player.getInventory().getItemInMainHand().setDurability((short) 0);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6you repaired &f" + player.getInventory().getItemInMainHand().getType() + "&6."));
                } else {
                    Long timeElapsed = System.currentTimeMillis() - cooldown.get(player.getUniqueId());
                    String cooldownSeconds = Config.get().getString("command-cooldown.repair");
                    // Appending "000" to the seconds text converts it to milliseconds, so 3600
                    // becomes 3600000; a result above Integer.MAX_VALUE, such as from 3000000
                    // seconds, makes valueOf throw NumberFormatException.
                    Integer cooldownMillis = Integer.valueOf(cooldownSeconds + "000");
                    if (timeElapsed > cooldownMillis) {
                        cooldown.put(player.getUniqueId(), System.currentTimeMillis());
                        player.getInventory().getItemInMainHand().setDurability((short) 0);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6you repaired &f" + player.getInventory().getItemInMainHand().getType() + "&6."));
                    } else {
                        int timer = (int) (cooldownMillis - timeElapsed);
                        String timerDigits = String.valueOf(timer);
                        // Counts of up to eight digits, about 27 hours, are shown as truncated
                        // whole seconds; for example, 3599500 ms has seven digits and shows 3599.
                        if (timerDigits.length() == 8) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.substring(0, 5) + "&c seconds."));
                        } else if (timerDigits.length() == 7) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.substring(0, 4) + "&c seconds."));
                        } else if (timerDigits.length() == 6) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.substring(0, 3) + "&c seconds."));
                        } else if (timerDigits.length() == 5) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.substring(0, 2) + "&c seconds."));
                        } else if (timerDigits.length() == 4) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timerDigits.charAt(0) + "&c seconds."));
                        } else {
                            // Below one second the division yields 0, so the message reads 0
                            // seconds.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant use this until &f" + timer / 1000 + "&c seconds."));
                        }
                    }
                }
            }
        } else {
            sender.sendMessage("only players can execute this command.");
        }
        return true;
    }
}
