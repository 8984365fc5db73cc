/*
 * Suppresses the quit message for players whose persistent data carries the plugin's "vanished"
 * key, so their leaving is not announced, matching the silent join in PlayerJoin.
 */
package me.almerex.andiesessentials.Listeners.Player.Connection;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {
    public PlayerLeave(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event){
        if (event.getPlayer().getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(), "vanished"))) {
            event.setQuitMessage(null);
        }
    }
}
