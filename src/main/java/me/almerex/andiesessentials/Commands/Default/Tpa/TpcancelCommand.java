/*
 * Withdraws the caller's outgoing request. It cancels the expiry task whose id is stored in the
 * caller's "task" marker, then removes that marker so a new request can be sent. It also clears
 * "tpa-request-from" on any online player whose marker still names the caller.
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

public class TpcancelCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if (player.getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(),"task"))) {
            Bukkit.getScheduler().cancelTask(player.getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"task"), PersistentDataType.INTEGER));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You can now request teleportation again."));
            player.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"task"));
            // The target is not recorded on the requester, so every online player is scanned. A
            // target whose marker now names someone else is left untouched.
            for (Player players : Bukkit.getOnlinePlayers()) {
                if (player.getName().equals(players.getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"), PersistentDataType.STRING))) {
                    players.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"));
                }
            }
        } else {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou need to sent teleportation requests."));
        }
        return true;
    }
}
