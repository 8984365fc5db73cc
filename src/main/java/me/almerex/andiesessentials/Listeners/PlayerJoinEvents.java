/*
 * Handles a player's first join through a per-name flag in the data config that records whether
 * they have joined before. When the flag is unset, the server broadcasts the first-time message,
 * teleports the player to the spawn location, and marks the flag true.
 */
package me.almerex.andiesessentials.Listeners;

import java.text.MessageFormat;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.DataConfig;
import me.almerex.andiesessentials.Config.MessageConfig;
import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinEvents implements Listener {
    public PlayerJoinEvents(AndiesEssentials plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onPlayerJoinEvent(PlayerJoinEvent event){
        DataConfig.setup();
        // Adding a false default and copying defaults writes the flag for new names without
        // changing a flag that is already true.
        DataConfig.get().addDefault(event.getPlayer().getName() + ".has-joined-server", false);
        DataConfig.get().options().copyDefaults(true);
        DataConfig.save();
        if (!DataConfig.get().getBoolean(event.getPlayer().getName() + ".has-joined-server")) {
            Location location = Spawn.get().getLocation("spawn.location");
            // The message pattern gets the player name as {0}, and the broadcast reaches only
            // players holding "andiesessentials.default".
            event.getPlayer().getServer().broadcast(MessageFormat.format(ChatColor.translateAlternateColorCodes('&',MessageConfig.get().getString("first-time-join-message")),event.getPlayer().getName()),"andiesessentials.default");
            event.getPlayer().teleport(location);
            DataConfig.get().set(event.getPlayer().getName() + ".has-joined-server", true);
            DataConfig.save();
        }
    }
}
