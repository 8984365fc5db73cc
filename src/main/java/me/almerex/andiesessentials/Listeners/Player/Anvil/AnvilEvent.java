/*
 * Recolours anvil rename results: when a player with the andiesessentials.chatcolor.anvil
 * permission types a name containing '&', the '&' colour codes in the result's display name become
 * real colours. The constructor registers the listener with the plugin, so creating one instance
 * activates it.
 */
package me.almerex.andiesessentials.Listeners.Player.Anvil;

import me.almerex.andiesessentials.AndiesEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AnvilEvent implements Listener {
    public AnvilEvent(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        if (event.getInventory().isEmpty()) {
            return;
        }
        if (!event.getView().getPlayer().hasPermission("andiesessentials.chatcolor.anvil")) {
            return;
        }
        // Only names that contain an '&' are changed; any other result is left exactly as the
        // server built it, and the edited copy replaces it.
        if (event.getInventory().getRenameText().contains("&")) {
            ItemStack itemStack = event.getResult().clone();
            ItemMeta meta = itemStack.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', event.getResult().getItemMeta().getDisplayName()));
            itemStack.setItemMeta(meta);
            event.setResult(itemStack);
        }
    }
}
