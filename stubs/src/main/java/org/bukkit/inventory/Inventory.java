package org.bukkit.inventory;

import java.util.HashMap;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface Inventory {
    int getSize();

    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    boolean isEmpty();

    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
