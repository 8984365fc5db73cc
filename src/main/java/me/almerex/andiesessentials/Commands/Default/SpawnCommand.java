/*
 * Teleports a player to the spawn point stored in spawn.yml after a one-second delay. It checks
 * that the top-level "spawn" section exists and rebuilds a Location from its world name,
 * coordinates, yaw and pitch. It then loads that chunk, shows a loading notice on the action bar,
 * and schedules the teleport and chat message.
 */
package me.almerex.andiesessentials.Commands.Default;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        // getKeys(false) lists top-level keys only, so this tests for the whole "spawn" section,
        // not its fields.
        if (!Spawn.get().getKeys(false).contains("spawn")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cspawn location has not been set yet"));
            return true;
        }
        final Location location = new Location(Bukkit.getWorld(Spawn.get().getString("spawn.world")), Spawn.get().getDouble("spawn.x"), Spawn.get().getDouble("spawn.y"), Spawn.get().getDouble("spawn.z"), (float) Spawn.get().getDouble("spawn.yaw"), (float) Spawn.get().getDouble("spawn.pitch"));
        location.getChunk().load();
        player.sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6loading..."));
        Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
            @Override
            public void run() {
                player.teleport(location);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Teleporting."));
            }
        }, 20L);
        return true;
    }
}
