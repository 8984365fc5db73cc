/*
 * Lets a player lower their home limit in exchange for an emerald refund. perform loads two files:
 * the player's settings file, which holds max-homes, and homes.yml, whose top-level keys are the
 * homes already set. It only sells slots that are currently unused. The new limit is saved first
 * and the refund from Config's buy-home.home-refund is added afterwards through Vault, so a failed
 * save throws before currency is granted. With no amount one slot is sold; with args[1], that many
 * are sold.
 */
package me.almerex.andiesessentials.Commands.Default.Homes.Sub;

import java.io.File;
import java.io.IOException;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Commands.Default.Homes.HomesSubCommand;
import me.almerex.andiesessentials.Config.Config;
import me.almerex.worldsvault.Utility.Vault;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class HomesSellCommand extends HomesSubCommand {
    @Override
    public String getName() {
        return "sell";
    }
    @Override
    public String getDescription() {
        return "checks balance emerald";
    }
    @Override
    public String getSyntax() {
        return "/homes sell amount";
    }
    @Override
    public void perform(Player player, String[] args) {
        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() +"/" + player.getUniqueId() + ".yml");
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        // homes.yml sits in the same per-name folder, and each top-level key in it counts as one
        // used home.
        File homeFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() +"/homes.yml");
        FileConfiguration homeConfig = YamlConfiguration.loadConfiguration(homeFile);
        if (args.length == 1) {
            // A slot can be sold only while used homes are fewer than max-homes; with 3 homes and
            // a limit of 3, the sale is refused.
            if (homeConfig.getKeys(false).size() >= playerConfig.getInt("max-homes")) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou are using all homes please delete some."));
            } else {
                try {
                    playerConfig.set("max-homes", playerConfig.getInt("max-homes")-1);
                    playerConfig.save(playerFile);
                    Vault.addEmeralds(player, Config.get().getDouble("buy-home.home-refund"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You sold &f1&6 home."));
                } catch (IOException e) {throw new RuntimeException(e);}
            }
        } else if (args.length == 2) {
            try {
                // This parse only validates the input; a non-numeric or out-of-range amount stops
                // here with the message below.
                Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAmount must be a positive number."));
                return;
            }
            int amount = Integer.parseInt(args[1]);
            if (amount <= 0) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAmount must be a positive number."));
            } else if (amount > playerConfig.getInt("max-homes") - homeConfig.getKeys(false).size()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou are using all homes please delete some."));
            } else {
                try {
                    playerConfig.set("max-homes", playerConfig.getInt("max-homes")-amount);
                    playerConfig.save(playerFile);
                    // The refund scales linearly, so selling 3 slots at a refund of 20 adds 60
                    // emeralds.
                    Vault.addEmeralds(player, Config.get().getDouble("buy-home.home-refund") * amount);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You sold &f"+args[1]+"&6 homes."));
                } catch (IOException e) {throw new RuntimeException(e);}
            }
        }
    }
}
