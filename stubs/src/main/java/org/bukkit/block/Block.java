package org.bukkit.block;

import org.bukkit.Material;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface Block {
    Material getType();

    void setType(Material type);

    BlockState getState();
}
