package org.bukkit.event.player;

import org.bukkit.entity.Player;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public class PlayerLevelChangeEvent extends PlayerEvent {
    private final int oldLevel;

    public PlayerLevelChangeEvent(Player player, int oldLevel, int newLevel) {
        super(player);
        this.oldLevel = oldLevel;
    }

    public int getOldLevel() { return oldLevel; }
}
