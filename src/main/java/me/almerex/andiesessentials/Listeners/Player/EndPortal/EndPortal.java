/*
 * When end-portal.enable is set, sends players who step into an End portal in an overworld to a
 * fixed End location stored under end.* in the Spawn config. The check runs on every move event,
 * so it fires on each step taken while the player's block is a portal.
 */
package me.almerex.andiesessentials.Listeners.Player.EndPortal;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Config;
import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EndPortal implements Listener {
    public EndPortal(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        if (!Config.get().getBoolean("end-portal.enable")) {
            return;
        }
        if (event.getPlayer().getLocation().getBlock().getType().equals(Material.END_PORTAL)) {
            // Portals in the Nether or the End are left to the server's own handling.
            if (!event.getPlayer().getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
                return;
            }
            Location location = new Location(Bukkit.getWorld(Spawn.get().getString("end.world")),
                    Spawn.get().getDouble("end.x"), Spawn.get().getDouble("end.y"), Spawn.get().getDouble("end.z"),
                    (float) Spawn.get().getDouble("end.yaw"), (float) Spawn.get().getDouble("end.pitch"));
            location.getChunk().load();
            // teleport(Location) uses the PLUGIN cause, so Teleporting also handles this move.
            event.getPlayer().teleport(location);
        }
    }
}
