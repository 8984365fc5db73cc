/*
 * Dispatches /gamemode to one of four subcommands that each switch the sender's game mode. Console
 * senders are refused, and an empty argument list gets the usage line. Otherwise the first
 * argument is compared, ignoring case, with each subcommand's name: the first match runs, and
 * anything else is reported as unknown.
 */
package me.almerex.andiesessentials.Commands.Admin.Gamemode;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor {
    /**
     * Filled once in the constructor, and the list order is the match order; the four names are
     * all different.
     */
    private ArrayList<GamemodeSubCommand> gamemodeSubCommands = new ArrayList<>();
    public GamemodeCommand() {
        gamemodeSubCommands.add(new GMS());
        gamemodeSubCommands.add(new GMA());
        gamemodeSubCommands.add(new GMC());
        gamemodeSubCommands.add(new GMSP());
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("only players can execute this command.");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cusage:&f /gamemode survival|adventure|creative|spectator"));
            return true;
        }
        for (int i = 0; i < getSubCommands().size(); i++) {
            // For example, "/gamemode Creative" matches GMC's "creative"; arguments after the
            // first are ignored.
            if (args[0].equalsIgnoreCase(getSubCommands().get(i).getName())) {
                getSubCommands().get(i).perform(player, args);
                return true;
            }
        }
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUnknown game mode &f" + args[0] + "&c."));
        return true;
    }

    public ArrayList<GamemodeSubCommand> getSubCommands() {
        return gamemodeSubCommands;
    }
}
