package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract HumanEntity getPlayer();

    public abstract String getTitle();
}
