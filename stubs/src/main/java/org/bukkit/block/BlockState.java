package org.bukkit.block;

import org.bukkit.Material;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface BlockState {
    Material getType();
}
