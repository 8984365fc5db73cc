/*
 * Saves ender chest edits when a player closes an inventory view. The view title decides whether
 * the contents go to the closer's own ender chest or to the player named under the
 * "checking_ender_chest" key in the closer's persistent data.
 */
package me.almerex.andiesessentials.Listeners;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.persistence.PersistentDataType;

public class EnderchestClose implements Listener {
    public EnderchestClose(AndiesEssentials plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        String targetName = event.getPlayer().getPersistentDataContainer().get(new NamespacedKey(AndiesEssentials.getInstance(),"checking_ender_chest"), PersistentDataType.STRING);
        // getPlayerExact finds only an online player with that exact name, so the second branch
        // needs the target to be online.
        Player target = targetName == null ? null : Bukkit.getServer().getPlayerExact(targetName);
        if (event.getView().getTitle().equalsIgnoreCase("ender chest")) {
            event.getPlayer().getEnderChest().setContents(event.getInventory().getContents());
        } else if (target != null && event.getView().getTitle().equalsIgnoreCase(target.getName() + "'s ender chest")) {
            // The key is removed only when a matching target view closes, which ends that
            // inspection.
            event.getPlayer().getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(),"checking_ender_chest"));
            target.getEnderChest().setContents(event.getInventory().getContents());
        }
    }
}
