package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    Player getPlayer();
}
