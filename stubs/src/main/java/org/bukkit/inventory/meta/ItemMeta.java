package org.bukkit.inventory.meta;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);
}
