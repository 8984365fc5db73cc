/*
 * On a player's death, teleports them to their bed spawn if one is set, otherwise to the location
 * stored at "spawn.location" in the main config.
 */
package me.almerex.andiesessentials.Listeners;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathEvents implements Listener {
    public PlayerDeathEvents(AndiesEssentials plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // A null bed spawn location means the player has no bed spawn, which selects the
        // configured location instead.
        if (event.getPlayer().getBedSpawnLocation() == null) {
            event.getPlayer().teleport(Config.get().getLocation("spawn.location"));
        } else {
            Location location = event.getPlayer().getBedSpawnLocation();
            event.getPlayer().teleport(location);
        }
    }
}
