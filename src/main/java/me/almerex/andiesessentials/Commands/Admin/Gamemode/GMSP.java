/*
 * Switches the calling player to spectator mode and confirms in gold chat text with the mode name
 * in white. The /gamemode dispatcher picks it for a first argument of "spectator" in any case.
 * onCommand does the same when this class serves a command itself, and it passes args on unread.
 */
package me.almerex.andiesessentials.Commands.Admin.Gamemode;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMSP extends GamemodeSubCommand implements CommandExecutor {
    @Override
    public String getName() {
        return "spectator";
    }

    @Override
    public String getDescription() {
        return "sets your game mode to spectator";
    }

    @Override
    public String getSyntax() {
        return "/gamemode spectator";
    }

    @Override
    public void perform(Player player, String[] args) {
        player.setGameMode(GameMode.SPECTATOR);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Game mode set to &fspectator&6."));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        perform((Player) sender, args);
        return true;
    }
}
