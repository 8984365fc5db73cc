/*
 * Records the sending player's current position as the main spawn, keeping the world name, x, y,
 * z, yaw and pitch under spawn.* in the Spawn configuration before saving.
 */
package me.almerex.andiesessentials.Commands.Admin.Spawn;

import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetspawnCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Requires the sender to be a player, because the stored point is the sender's own
        // location.
        Player player = (Player) sender;
        Location location = player.getLocation();
        Spawn.get().set("spawn.world", location.getWorld().getName());
        Spawn.get().set("spawn.x", location.getX());
        Spawn.get().set("spawn.y", location.getY());
        Spawn.get().set("spawn.z", location.getZ());
        Spawn.get().set("spawn.yaw", location.getYaw());
        Spawn.get().set("spawn.pitch", location.getPitch());
        Spawn.save();
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Spawn set."));
        return true;
    }
}
