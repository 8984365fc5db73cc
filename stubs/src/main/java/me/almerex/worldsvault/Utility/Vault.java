package me.almerex.worldsvault.Utility;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/** Stand-in (see README) for WorldsVault's balances: each player's emeralds under its name in plugins/WorldsVault/emeralds.yml. */
public class Vault {
    private static File file() {
        return new File(Bukkit.getPluginManager().getPlugin("WorldsVault").getDataFolder(), "emeralds.yml");
    }

    public static double getEmeralds(Player player) {
        return YamlConfiguration.loadConfiguration(file()).getDouble(player.getName());
    }

    public static void addEmeralds(Player player, double amount) {
        setEmeralds(player, getEmeralds(player) + amount);
    }

    public static void removeEmeralds(Player player, double amount) {
        setEmeralds(player, getEmeralds(player) - amount);
    }

    private static void setEmeralds(Player player, double amount) {
        YamlConfiguration balances = YamlConfiguration.loadConfiguration(file());
        balances.set(player.getName(), amount);
        try {
            balances.save(file());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
