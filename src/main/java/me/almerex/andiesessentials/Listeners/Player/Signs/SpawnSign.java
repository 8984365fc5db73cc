/*
 * Turns a right-click on a sign whose first line reads [Spawn] into a delayed teleport to the
 * spawn point stored in the spawn config. This works only while "spawn" is listed under signs in
 * the main config. The player sees a loading notice right away and is moved one second later.
 */
package me.almerex.andiesessentials.Listeners.Player.Signs;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Config;
import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Tag;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpawnSign implements Listener {
    public SpawnSign(AndiesEssentials plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // The action check runs first because only a block click guarantees that getClickedBlock
        // is non-null for the tag test below.
        if (!event.getAction().equals( Action.RIGHT_CLICK_BLOCK))
            return;
        if (!Tag.SIGNS.isTagged(event.getClickedBlock().getType()))
            return;
        if (!Config.get().getStringList("signs").contains("spawn"))
            return;
        // The cast relies on the SIGNS tag check above, which admits standing and wall signs
        // alike.
        Sign sign = (Sign) event.getClickedBlock().getState();
        if (!sign.getLine(0).equalsIgnoreCase("[Spawn]"))
            return;
        final Location location = new Location(Bukkit.getWorld(Spawn.get().getString("spawn.world")), Spawn.get().getDouble("spawn.x"), Spawn.get().getDouble("spawn.y"), Spawn.get().getDouble("spawn.z"), (float) Spawn.get().getDouble("spawn.yaw"), (float) Spawn.get().getDouble("spawn.pitch"));
        // The chunk is loaded immediately so that it is ready by the time the delayed teleport
        // runs.
        location.getChunk().load();
        event.getPlayer().sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6loading..."));
        // A delay of 20 ticks is about one second at the normal 20 ticks per second; the player is
        // taken from the event captured in the closure.
        Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
            @Override
            public void run() {
                event.getPlayer().teleport(location);
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleporting."));
            }
        }, 20L);
    }
}
