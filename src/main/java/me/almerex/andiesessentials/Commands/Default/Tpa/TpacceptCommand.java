/*
 * Accepts the pending request named in the caller's "tpa-request-from" marker and teleports the
 * requester to the caller. The requester's "task" marker proves the request is still live. If the
 * requester is offline, or that marker is gone because the request expired or was cancelled, the
 * leftover name is removed and the caller is told there is no request. On success both markers are
 * cleared and the expiry task is cancelled, so its expiry messages never appear.
 */
package me.almerex.andiesessentials.Commands.Default.Tpa;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

public class TpacceptCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if (player.getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"), PersistentDataType.STRING)) {
            Player target = Bukkit.getPlayer(player.getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"), PersistentDataType.STRING));
            if (target == null || !target.getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(),"task"), PersistentDataType.INTEGER)) {
                player.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have any teleportation request."));
                return true;
            }
            int taskID = target.getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"task"), PersistentDataType.INTEGER);
            player.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"));
            target.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"task"));
            Bukkit.getScheduler().cancelTask(taskID);
            // The requester is moved to the accepting player, not the other way round.
            target.teleport(player);
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have any teleportation request."));
        }
        return true;
    }
}
