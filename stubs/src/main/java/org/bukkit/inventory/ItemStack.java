package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public class ItemStack {
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final Material type;
    private int amount;
    private short damage;
    private String displayName;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public void setDurability(short durability) { damage = durability; }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    /** A copy of the meta, as the real API hands out; setItemMeta takes it back. */
    public ItemMeta getItemMeta() {
        // Unlike Bukkit, a meta comes back even for air, and it carries only the display name.
        String[] name = {displayName};
        return new ItemMeta() {
            @Override
            public String getDisplayName() { return name[0]; }

            @Override
            public void setDisplayName(String value) { name[0] = value; }
        };
    }

    /**
     * Unlike Bukkit, a null meta throws here instead of clearing it, and the result is always
     * true.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        displayName = itemMeta.getDisplayName();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.enchantments.putAll(enchantments);
        copy.damage = damage;
        copy.displayName = displayName;
        return copy;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (damage != 0 ? " damage " + damage : "") + (displayName != null ? " named " + displayName : "")
                + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
