package org.bukkit.inventory;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);
}
