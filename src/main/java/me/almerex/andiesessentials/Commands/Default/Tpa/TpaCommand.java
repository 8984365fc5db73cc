/*
 * Sends a teleport request from the calling player to a named online player, keeping all state in
 * the two players' persistent data containers. The requester gets a "task" integer holding the id
 * of a scheduled expiry task, and its presence blocks sending a second request. The target gets a
 * "tpa-request-from" string holding the requester's name, which the accept and deny commands read.
 * The expiry task fires after 300 ticks, 15 seconds at 20 ticks per second, unless accept, deny or
 * cancel cancels it first.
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

public class TpaCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if (args.length == 1) {
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown."));
            } else {
                if (target == player) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cant send teleportation request to your self."));
                } else if (player.getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(),"task"))){
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou need to wait, or type &f/tpcancel&c to cancel current teleport request."));
                } else {
                    int taskID = Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            // The target's marker may since have been overwritten by another
                            // requester, so it is only cleared while it still names this player.
                            if (player.getName().equals(target.getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"), PersistentDataType.STRING))) {
                                target.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"));
                            }
                            // Removing the requester's own marker on expiry is what lets them send
                            // a new request.
                            player.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"task"));
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cTeleport request has been expired."));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cTeleport request has been expired."));
                        }
                    }, 300L).getTaskId();
                    // Writing this marker replaces any earlier request the target held; the
                    // earlier requester keeps its own "task" marker until that request expires.
                    target.getPersistentDataContainer().set(new NamespacedKey(AndiesEssentials.getInstance(),"tpa-request-from"), PersistentDataType.STRING,player.getName());
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', player.getName() + " &6sent you a teleportation request, type &a/tpaccept&6 or &c/tpdeny&6."));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You sent a teleportation request to &f" + target.getName() + "&6."));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You can type &a/tpcancel&6 to cancel the request."));
                    // The task id is only known once runTaskLater returns, so the marker is stored
                    // after scheduling. The delayed task runs on the main server thread and cannot
                    // fire before this line completes.
                    player.getPersistentDataContainer().set(new NamespacedKey(AndiesEssentials.getInstance(),"task"), PersistentDataType.INTEGER,taskID);
                }
            }
        }
        return true;
    }
}
