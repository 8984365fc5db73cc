/*
 * While a player cannot pick up items, which this code uses as the vanish marker, each step onto a
 * new block shows a vanish reminder in the action bar.
 */
package me.almerex.andiesessentials.Listeners.VanishInteractions;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerVanishMovements implements Listener {
    public PlayerVanishMovements(AndiesEssentials plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    /**
     * This will send a 'action bar message' of vanish enable
     */
    @EventHandler
    public void onPlayerVanishMovement(PlayerMoveEvent event) {
        if (event.getPlayer().getCanPickupItems())
            return;
        // Turning the head or small moves inside a block return here, which limits how often the
        // reminder is sent.
        if (!event.hasChangedBlock())
            return;
        event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&',"&6Vanish mode:&a enable"));
    }
}
