/*
 * Handles respawns in two ways. A respawn caused by leaving the End through its exit portal is
 * redirected to the spawn.* location in the Spawn config. Any other respawn keeps the server's
 * location and tells the player where they last died. Players holding andiesessentials.back.death
 * also get a hint about /back.
 */
package me.almerex.andiesessentials.Listeners.Player;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn implements Listener {
    public PlayerRespawn(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }
    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event){
        // The END_PORTAL flag marks a respawn that comes from the End exit portal rather than from
        // a death.
        if (event.getRespawnFlags().contains(PlayerRespawnEvent.RespawnFlag.END_PORTAL)) {
            Location location = new Location(Bukkit.getWorld(Spawn.get().getString("spawn.world")),
                    Spawn.get().getDouble("spawn.x"), Spawn.get().getDouble("spawn.y"), Spawn.get().getDouble("spawn.z"),
                    (float) Spawn.get().getDouble("spawn.yaw"), (float) Spawn.get().getDouble("spawn.pitch"));
            location.getChunk().load();
            event.setRespawnLocation(location);
        } else {
            // With no recorded death location, for example for a player who has never died,
            // nothing is reported.
            if (event.getPlayer().getLastDeathLocation() == null) {
                return;
            }
            World world = event.getPlayer().getLastDeathLocation().getWorld();
            double X = event.getPlayer().getLastDeathLocation().getX();
            double Y = event.getPlayer().getLastDeathLocation().getY();
            double Z = event.getPlayer().getLastDeathLocation().getZ();
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Death location:"));
            // The coordinates are printed as raw doubles with no rounding, for example "X: 12.5".
            event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',"&6World name:&f " + world.getName() + "&6 X:&f " + X +"&6 Y:&f " + Y +"&6 Z:&f " + Z +"&6."));
            if (event.getPlayer().hasPermission("andiesessentials.back.death")) {
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6you can type &f/back&6, to teleport back to recent death."));
            }
        }
    }
}
