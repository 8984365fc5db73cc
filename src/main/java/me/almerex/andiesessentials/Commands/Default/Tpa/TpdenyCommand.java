/*
 * Rejects the request named in the caller's "tpa-request-from" marker. The requester's expiry task
 * is cancelled and both players are told. The caller's marker and the requester's "task" marker
 * are then removed, so the requester may send a new request.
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

public class TpdenyCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        String name = player.getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"), PersistentDataType.STRING);
        // A missing name, or a requester who has gone offline, leaves nothing to deny. The stale
        // name is cleared so later accept or deny calls do not find it.
        if (name == null || Bukkit.getPlayer(name) == null) {
            player.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have any teleportation request."));
            return true;
        }
        // The task id is read from the requester, because the expiry task and its marker belong to
        // whoever sent the request.
        int id = Bukkit.getPlayer(name).getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"task"), PersistentDataType.INTEGER);
        Bukkit.getScheduler().cancelTask(id);
        Bukkit.getPlayer(name).sendMessage(ChatColor.translateAlternateColorCodes('&', player.getName() + "&c denied teleport request."));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou denied teleport request from &f" + name + "&6."));
        player.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"));
        Bukkit.getPlayer(name).getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"task"));
        return true;
    }
}
