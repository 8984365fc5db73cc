/*
 * Subcommand "reload" of the main plugin command: it re-runs setup on seven config wrappers, from
 * Config through MessageConfig, and then confirms to the sender. It never casts the sender, so
 * both players and the console can use it.
 */
package me.almerex.andiesessentials.Commands.Sub;

import me.almerex.andiesessentials.Commands.AndiesEssentialsSubCommand;
import me.almerex.andiesessentials.Config.Config;
import me.almerex.andiesessentials.Config.ExperienceConfig;
import me.almerex.andiesessentials.Config.MOTDConfig;
import me.almerex.andiesessentials.Config.MessageConfig;
import me.almerex.andiesessentials.Config.Ranks;
import me.almerex.andiesessentials.Config.Spawn;
import me.almerex.andiesessentials.Config.Warps;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadCommand extends AndiesEssentialsSubCommand {
    @Override
    public String getName() {
        return "reload";
    }

    @Override
    public String getDescription() {
        return "reloads the configs";
    }

    @Override
    public String getSyntax() {
        return "/andiesessentials reload";
    }

    @Override
    public void perform(CommandSender sender, String[] args) {
        // The calls run in sequence, so an exception in one setup skips every later setup and the
        // confirmation.
        Config.setup();
        Warps.setup();
        Spawn.setup();
        MOTDConfig.setup();
        Ranks.setup();
        ExperienceConfig.setup();
        MessageConfig.setup();
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Reloaded the configs."));
    }
}
