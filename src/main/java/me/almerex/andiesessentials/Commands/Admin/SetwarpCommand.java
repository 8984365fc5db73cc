/*
 * Handles /setwarp by saving the player's current location in the Warps config under the warp name
 * they give.
 */
package me.almerex.andiesessentials.Commands.Admin;

import me.almerex.andiesessentials.Config.MessageConfig;
import me.almerex.andiesessentials.Config.Warps;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetwarpCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String [] args) {
        // Exactly one argument is accepted; with none or several nothing happens, and the true
        // return keeps Bukkit from showing a usage message.
        if (args.length == 1) {
            Player player = (Player) sender;
            String warpName = args[0];
            Warps.setup();
            // Warps are keyed as warps.<name>, e.g. /setwarp shop writes warps.shop, so reusing a
            // name overwrites that warp.
            Warps.get().set("warps." + warpName, player.getLocation());
            Warps.save();
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',MessageConfig.get().getString("sets-warp")));
        }
        return true;
    }
}
