/*
 * Disconnects the online player named in the first argument and confirms to the sender. The kick
 * screen shows either a fixed no-reason text or a reason built from the remaining arguments, and
 * in both cases it names the sender.
 */
package me.almerex.andiesessentials.Commands.Admin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /kick name reason"));
            return true;
        }
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown or offline."));
        } else if (args.length == 1) {
            // This kick text is passed on without translating & codes, unlike the text in the
            // reason branch.
            target.kickPlayer(sender.getName() + ": kicked you with no reasons.");
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou kicked &f" + target.getName() + "&c from this server with no reasons."));
        } else {
            // the reason is everything after the player name
            StringBuilder stringBuilder = new StringBuilder();
            // Appends args[1] onward with a space after each word, so /kick Steve spam again gives
            // the reason "spam again " with a trailing space.
            for (int i = 1; i < args.length; i++) {
                stringBuilder.append(args[i]);
                stringBuilder.append(" ");
            }
            target.kickPlayer(ChatColor.translateAlternateColorCodes('&', "&cKicked by &f" + sender.getName() + "&c reason: &f" + stringBuilder.toString()));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou kicked &f" + target.getName() + "&c from this server:&f " + stringBuilder.toString()));
        }
        return true;
    }
}
