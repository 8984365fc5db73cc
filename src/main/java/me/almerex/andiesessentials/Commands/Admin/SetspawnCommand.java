/*
 * Handles /setspawn by saving the player's current location as the world's spawn point and also
 * under spawn.location in the Spawn config.
 */
package me.almerex.andiesessentials.Commands.Admin;

import me.almerex.andiesessentials.Config.MessageConfig;
import me.almerex.andiesessentials.Config.Spawn;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetspawnCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String [] args) {
        Player player = (Player) sender;
        player.getWorld().setSpawnLocation(player.getLocation());
        // The order is Spawn.setup, then set, then save, so the change is written out before the
        // confirmation message is sent.
        Spawn.setup();
        Spawn.get().set("spawn.location", player.getLocation());
        Spawn.save();
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',MessageConfig.get().getString("command-setspawn")));
        return true;
    }
}
