package me.almerex.andiesvault.AndiesVaultUtility;

import me.almerex.andiesvault.AndiesVault;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

/** Stand-in (see README) for AndiesVault's balances: emeralds and diamonds in the player's persistent data. */
public class AndiesVaultBalance {
    private static double get(Player player, String currency) {
        Double amount = player.getPersistentDataContainer().get(new NamespacedKey(AndiesVault.getPlugin(), "andies_vault_" + currency), PersistentDataType.DOUBLE);
        return amount == null ? 0 : amount;
    }

    private static void set(Player player, String currency, double amount) {
        player.getPersistentDataContainer().set(new NamespacedKey(AndiesVault.getPlugin(), "andies_vault_" + currency), PersistentDataType.DOUBLE, amount);
    }

    public static double getEmeralds(Player player) { return get(player, "emeralds"); }

    public static double getDiamonds(Player player) { return get(player, "diamonds"); }

    public static void setEmeralds(String amount, Player player) { set(player, "emeralds", Double.parseDouble(amount)); }

    public static void setDiamonds(String amount, Player player) { set(player, "diamonds", Double.parseDouble(amount)); }

    public static void addEmeralds(String amount, Player player) { set(player, "emeralds", getEmeralds(player) + Double.parseDouble(amount)); }

    public static void addDiamonds(String amount, Player player) { set(player, "diamonds", getDiamonds(player) + Double.parseDouble(amount)); }
}
