/*
 * Lets a player raise their home limit by spending emeralds through the Vault utility. perform
 * loads the player's YAML file under database/<name>/<uuid>.yml and checks the price from Config's
 * buy-home.home-cost against the emerald balance. It then increments max-homes and saves the file,
 * and only removes the emeralds after a successful save. args[0] is the subcommand word itself, so
 * one argument buys a single home and two arguments buy args[1] homes.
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

public class HomesBuyCommand extends HomesSubCommand {
    @Override
    public String getName() {
        return "buy";
    }
    @Override
    public String getDescription() {
        return "checks balance emerald";
    }
    @Override
    public String getSyntax() {
        return "/homes buy amount";
    }
    @Override
    public void perform(Player player, String[] args) {
        // The folder is named after the player while the file is named after the UUID; the sell
        // subcommand reads homes.yml from this same folder.
        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() +"/" + player.getUniqueId() + ".yml");
        // loadConfiguration yields an empty configuration when the file is absent, so
        // getInt("max-homes") then reads 0.
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        if (args.length == 1) {
            // The cost is compared as a double, so with home-cost 50 and a balance of 49.5 the
            // purchase is refused.
            if (Config.get().getDouble("buy-home.home-cost") > Vault.getEmeralds(player)) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have enough currency to buy more homes."));
            } else {
                try {
                    // The limit is written and saved before emeralds are taken, so a failed save
                    // throws before any currency is removed.
                    playerConfig.set("max-homes", playerConfig.getInt("max-homes")+1);
                    playerConfig.save(playerFile);
                    Vault.removeEmeralds(player, Config.get().getDouble("buy-home.home-cost"));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You bought &f1&6 home you now have &f" + playerConfig.getInt("max-homes") +"&6 max homes."));
                } catch (IOException e) {throw new RuntimeException(e);}
            }
        } else if (args.length == 2) {
            try {
                // This parse only validates the input; a non-integer such as "two" or a number
                // beyond int range gets the same message as a non-positive amount.
                Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAmount must be a positive number."));
                return;
            }
            int amount = Integer.parseInt(args[1]);
            if (amount <= 0) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAmount must be a positive number."));
            } else if ((Config.get().getDouble("buy-home.home-cost") * amount) > Vault.getEmeralds(player)) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have enough currency to buy more homes."));
            } else {
                try {
                    playerConfig.set("max-homes", playerConfig.getInt("max-homes")+amount);
                    playerConfig.save(playerFile);
                    Vault.removeEmeralds(player, Config.get().getDouble("buy-home.home-cost") * amount);
                    // Echoes args[1] as typed, so an amount of "03" is shown as 03 while max-homes
                    // grows by 3.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You bought &f"+args[1]+"&6 homes you now have &f" + playerConfig.get("max-homes") +"&6 max homes."));
                } catch (IOException e) {throw new RuntimeException(e);}
            }
        }
    }
}
