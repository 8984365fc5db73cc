/*
 * Toggles flight for the sender or, with a name and the fly.others permission, for another online
 * player. Each toggle flips getAllowFlight and tells the affected player through the action bar or
 * chat, depending on the fly.action-bar config flag. Toggling someone else also broadcasts a
 * notice to holders of fly.notify. All message texts come from MessageConfig and are
 * colour-translated from '&' codes.
 */
package me.almerex.andiesessentials.Commands.Default.RankCommands;

import java.text.MessageFormat;

import me.almerex.andiesessentials.Config.Config;
import me.almerex.andiesessentials.Config.MessageConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String [] args) {
        // The console and other non-player senders are refused before the cast to Player.
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        // With no arguments the sender's own flight is flipped: allowed becomes denied and the
        // reverse.
        if (args.length == 0) {
            if (!player.getAllowFlight()) {
                player.setAllowFlight(true);
                // The config flag is read on each call, so a changed setting applies without
                // re-creating this executor.
                if (Config.get().getBoolean("fly.action-bar")) {
                    player.sendActionBar(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-enabled")));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-enabled")));
                }
            } else {
                player.setAllowFlight(false);
                if (Config.get().getBoolean("fly.action-bar")) {
                    player.sendActionBar(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-disabled")));
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-disabled")));
                }
            }
        } else if (args.length == 1) {
            if (player.hasPermission("fly.others")) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    // MessageFormat puts the typed name into {0} of the player-offline text, e.g.
                    // "{0} is offline" with args[0] Steve becomes "Steve is offline".
                    player.sendMessage(MessageFormat.format(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("player-offline")),args[0]));
                } else {
                    if (!target.getAllowFlight()) {
                        // The broadcast fills {0} with the sender's name and {1} with the
                        // target's. It goes only to holders of fly.notify and is sent before the
                        // flag changes, which is why the enabled-others text is chosen.
                        target.getServer().broadcast(MessageFormat.format(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-enabled-others")), player.getName(), target.getName()),"fly.notify");
                        target.setAllowFlight(true);
                        if (Config.get().getBoolean("fly.action-bar")) {
                            // The target gets the same enabled message used for a self-toggle, not
                            // one naming who changed it.
                            target.sendActionBar(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-enabled")));
                        } else {
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-enabled")));
                        }
                    } else {
                        // The disabled-others text takes the same {0} sender and {1} target
                        // placeholders.
                        target.getServer().broadcast(MessageFormat.format(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-disabled-others")), player.getName(), target.getName()),"fly.notify");
                        target.setAllowFlight(false);
                        if (Config.get().getBoolean("fly.action-bar")) {
                            target.sendActionBar(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-disabled")));
                        } else {
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', MessageConfig.get().getString("command-fly-disabled")));
                        }
                    }
                }
            } else {
                // Without fly.others the sender only sees the permission message, and the target
                // is left unchanged.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',MessageConfig.get().getString("does-not-have-the-permission")));
            }
        }
        return true;
    }
}
