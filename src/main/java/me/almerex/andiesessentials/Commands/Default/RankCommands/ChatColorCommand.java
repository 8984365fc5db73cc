/*
 * Lists every chat colour and format code to the sender, each sample drawn in its own style and
 * followed by its & code.
 */
package me.almerex.andiesessentials.Commands.Default.RankCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatColorCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        StringBuilder colours = new StringBuilder();
        StringBuilder formats = new StringBuilder();
        for (ChatColor color : ChatColor.values()) {
            // isColor sorts the values into the two lines; the RESET after each sample keeps its
            // style from running into the next one.
            if (color.isColor()) {
                colours.append(color + "&" + color.getChar() + ChatColor.RESET + " ");
            } else {
                formats.append(color + "&" + color.getChar() + ChatColor.RESET + " ");
            }
        }
        // only the prefix is translated, the codes themselves must stay visible
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Colours: ") + colours);
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Formats: ") + formats);
        return true;
    }
}
