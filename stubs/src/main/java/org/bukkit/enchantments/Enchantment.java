package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public abstract class Enchantment {
    /**
     * Only these two are registered, so getByKey gives null for any other key, unlike Paper.
     */
    private static final Map<NamespacedKey, Enchantment> BY_KEY = new HashMap<>();
    public static final Enchantment DAMAGE_ALL = register("sharpness");
    public static final Enchantment DURABILITY = register("unbreaking");

    private final NamespacedKey key;

    protected Enchantment(NamespacedKey key) {
        this.key = key;
    }

    public NamespacedKey getKey() { return key; }

    public static Enchantment getByKey(NamespacedKey key) { return BY_KEY.get(key); }

    private static Enchantment register(String name) {
        Enchantment enchantment = new Enchantment(NamespacedKey.minecraft(name)) { };
        BY_KEY.put(enchantment.getKey(), enchantment);
        return enchantment;
    }

    @Override
    public String toString() { return key.toString(); }
}
