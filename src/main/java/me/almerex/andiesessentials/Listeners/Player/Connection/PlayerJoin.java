/*
 * Runs on every join: it sets up the player's data and checks for updates, then restores vanish
 * for players who left while vanished. A player counts as vanished when their persistent data
 * holds the plugin's "vanished" key, whatever its value. PlayerLeave uses the same key to hide the
 * quit message.
 */
package me.almerex.andiesessentials.Listeners.Player.Connection;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Utility.SetUp;
import me.almerex.andiesessentials.Version.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    public PlayerJoin(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        SetUp.setupPlayer(event.getPlayer());
        UpdateChecker.getUpdate(event.getPlayer());
        if (event.getPlayer().getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(), "vanished"))) {
            // Hides the joining player from each player who is online at this moment.
            for (Player players : Bukkit.getOnlinePlayers()) {
                players.hidePlayer(AndiesEssentials.getInstance(),event.getPlayer());
            }
            Bukkit.getLogger().warning("AndiesEssentials: " + event.getPlayer().getName() + " joined back vanished.");
            Bukkit.getLogger().warning("AndiesEssentials: disabled join message for " + event.getPlayer().getName()+ ".");
            // A null join message means no join broadcast is sent, so others are not told about
            // the arrival.
            event.setJoinMessage(null);
            event.getPlayer().setInvisible(true);
            event.getPlayer().setCanPickupItems(false);
            event.getPlayer().setCollidable(false);
            event.getPlayer().setSilent(true);
            event.getPlayer().setAllowFlight(true);
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You are still vanished for players."));
        }
    }
}
