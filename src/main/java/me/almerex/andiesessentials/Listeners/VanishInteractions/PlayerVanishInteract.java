package me.almerex.andiesessentials.Listeners.VanishInteractions;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.Tag;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerVanishInteract implements Listener {
    public PlayerVanishInteract(AndiesEssentials plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    /**
     * This prevents vanish players from triggering pressure plates
     * This will allow players to trigger them when vanish is disabled
     */
    @EventHandler
    public void onPlayerVanishInteract(PlayerInteractEvent event){
        if (event.getPlayer().getCanPickupItems())
            return;
        // PHYSICAL is the action for stepping on a block, not for clicking it.
        if (!event.getAction().equals(Action.PHYSICAL))
            return;
        if (!Tag.PRESSURE_PLATES.isTagged(event.getClickedBlock().getType()))
            return;
        event.setCancelled(true);
    }
}
