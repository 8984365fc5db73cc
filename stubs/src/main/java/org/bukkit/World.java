package org.bukkit;

import org.bukkit.block.Block;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface World {
    String getName();

    Environment getEnvironment();

    Location getSpawnLocation();

    boolean setSpawnLocation(Location location);

    Block getBlockAt(int x, int y, int z);

    Chunk getChunkAt(Location location);

    enum Environment { NORMAL, THE_END }
}
