/*
 * With no arguments, shows the player their home names and their home limit. With arguments, it
 * runs the buy or sell sub-command whose name matches the first argument, ignoring case. Home
 * names are the top-level keys of database/<name>/homes.yml, and the limit is max-homes in
 * database/<name>/<uuid>.yml. The buy-home.enable flag gates only the sub-command path, not the
 * listing.
 */
package me.almerex.andiesessentials.Commands.Default.Homes;

import java.io.File;
import java.util.ArrayList;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Commands.Default.Homes.Sub.HomesBuyCommand;
import me.almerex.andiesessentials.Commands.Default.Homes.Sub.HomesSellCommand;
import me.almerex.andiesessentials.Config.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class HomesCommand implements CommandExecutor {
    /**
     * Filled once in the constructor. Sub-commands receive the full args array, so args[0] is
     * their own name.
     */
    private ArrayList<HomesSubCommand> homesSubCommands = new ArrayList<>();
    public HomesCommand() {
        homesSubCommands.add(new HomesBuyCommand());
        homesSubCommands.add(new HomesSellCommand());
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if (args.length > 0 && !Config.get().getBoolean("buy-home.enable")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBuying and selling homes is disabled."));
        } else if (args.length > 0) {
            for (int i = 0; i < getSubCommands().size(); i++) {
                // A first argument that matches no sub-command falls through the loop and sends no
                // message.
                if (args[0].equalsIgnoreCase(getSubCommands().get(i).getName())) {
                    getSubCommands().get(i).perform(player, args);
                }
            }
        } else {
            File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/homes.yml");
            FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
            File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
            FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
            // With no homes file, loadConfiguration gives an empty config, so the list is blank
            // and max homes shows 0.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Homes: &f" + String.join(", ", homeConfig.getKeys(false))));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Max homes: &f" + playerConfig.getInt("max-homes")));
        }
        return true;
    }

    public ArrayList<HomesSubCommand> getSubCommands() {
        return homesSubCommands;
    }
}
