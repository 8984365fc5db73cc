/*
 * Records the sending player's current position as the End spawn, storing the world name,
 * coordinates, yaw and pitch under end.* in the Spawn configuration, then saving it.
 */
package me.almerex.andiesessentials.Commands.Admin.Spawn;

import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetEndSpawnCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Requires the sender to be a player, since the location comes from the sender's own
        // position.
        Player player = (Player) sender;
        Location location = player.getLocation();
        Spawn.get().set("end.world", location.getWorld().getName());
        Spawn.get().set("end.x", location.getX());
        Spawn.get().set("end.y", location.getY());
        Spawn.get().set("end.z", location.getZ());
        Spawn.get().set("end.yaw", location.getYaw());
        Spawn.get().set("end.pitch", location.getPitch());
        Spawn.save();
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6End spawn set."));
        return true;
    }
}
