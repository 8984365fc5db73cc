/*
 * Toggles a player's vanished state, stored as a marker in the player's persistent data container
 * under the plugin-namespaced key "vanished". Vanishing hides the player from every online player
 * and makes them invisible, silent, non-colliding, unable to pick up items and able to fly. The
 * other branch reverses each of these and removes the marker.
 */
package me.almerex.andiesessentials.Commands.Admin;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

public class VanishCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        NamespacedKey key = new NamespacedKey(AndiesEssentials.getInstance(), "vanished");
        // Only the key's presence is checked; the stored "true" string is never read here.
        if (player.getPersistentDataContainer().has(key)) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                players.showPlayer(AndiesEssentials.getInstance(), player);
            }
            player.setInvisible(false);
            player.setCanPickupItems(true);
            player.setCollidable(true);
            player.setSilent(false);
            // Flight stays allowed only in creative or spectator, so a survival or adventure
            // player loses it on leaving vanish.
            player.setAllowFlight(player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR);
            player.getPersistentDataContainer().remove(key);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You are no longer vanished."));
        } else {
            // Covers only the players online at this moment.
            for (Player players : Bukkit.getOnlinePlayers()) {
                players.hidePlayer(AndiesEssentials.getInstance(), player);
            }
            player.setInvisible(true);
            player.setCanPickupItems(false);
            player.setCollidable(false);
            player.setSilent(true);
            player.setAllowFlight(true);
            player.getPersistentDataContainer().set(key, PersistentDataType.STRING, "true");
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You are now vanished."));
        }
        return true;
    }
}
