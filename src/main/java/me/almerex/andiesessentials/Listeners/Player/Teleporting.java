/*
 * Passes the player to PlayerInfo.setLastLocation whenever a command or a plugin teleports them.
 * Teleports with other causes, such as ender pearls or portals, are not passed on. Teleports made
 * by EndPortal use the PLUGIN cause, so they are included.
 */
package me.almerex.andiesessentials.Listeners.Player;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Utility.PlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Teleporting implements Listener {
    public Teleporting(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }

    @EventHandler
    public void onPlayerTeleportation(PlayerTeleportEvent event) {
        if (event.getCause().equals(PlayerTeleportEvent.TeleportCause.COMMAND)) {
            PlayerInfo.setLastLocation(event.getPlayer());
        } else if (event.getCause().equals(PlayerTeleportEvent.TeleportCause.PLUGIN)) {
            PlayerInfo.setLastLocation(event.getPlayer());
        }
    }
}
