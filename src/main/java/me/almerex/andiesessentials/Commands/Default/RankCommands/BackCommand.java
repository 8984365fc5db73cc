/*
 * Teleports a player after a short scheduled delay, either to a location kept by PlayerInfo or to
 * where they last died. Without a recorded death location, PlayerInfo.teleportToLastLocation runs
 * after 60 ticks. With a death location, and only if the player holds andiesessentials.back.death,
 * the death chunk is loaded and the teleport runs 20 ticks later. The death location is then
 * cleared, so the next use takes the first branch.
 */
package me.almerex.andiesessentials.Commands.Default.RankCommands;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Utility.PlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BackCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.getLastDeathLocation() == null) {
                player.sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6Loading..."));
                // At the normal 20 ticks per second, the 60-tick delay is about three seconds; the
                // task runs on the main server thread.
                Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        PlayerInfo.teleportToLastLocation(player);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleporting."));
                    }
                }, 60L);
            } else if (player.hasPermission("andiesessentials.back.death")) {
                player.sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6Loading..."));
                // Loading the destination chunk now gives it time to be ready when the delayed
                // task teleports.
                player.getLastDeathLocation().getChunk().load();
                Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        // The death location is read again inside the task, and it is cleared only
                        // after the teleport and messages.
                        player.teleport(player.getLastDeathLocation());
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleporting."));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Removed last death location."));
                        player.setLastDeathLocation(null);
                    }
                }, 20L);
            }
        }
        return true;
    }
}
