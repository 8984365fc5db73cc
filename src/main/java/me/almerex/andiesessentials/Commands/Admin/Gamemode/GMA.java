/*
 * Switches the calling player to adventure mode and confirms in gold chat text with the mode name
 * in white. The /gamemode dispatcher picks it when the first argument is "adventure" in any case.
 * onCommand applies the same change when this class is bound to a command directly.
 */
package me.almerex.andiesessentials.Commands.Admin.Gamemode;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMA extends GamemodeSubCommand implements CommandExecutor {
    @Override
    public String getName() {
        return "adventure";
    }

    @Override
    public String getDescription() {
        return "sets your game mode to adventure";
    }

    @Override
    public String getSyntax() {
        return "/gamemode adventure";
    }

    @Override
    public void perform(Player player, String[] args) {
        player.setGameMode(GameMode.ADVENTURE);
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Game mode set to &fadventure&6."));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The args are passed on, but perform never reads them.
        perform((Player) sender, args);
        return true;
    }
}
