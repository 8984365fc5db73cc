package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public abstract class PlayerEvent extends Event {
    protected Player player;

    public PlayerEvent(Player who) {
        player = who;
    }

    public final Player getPlayer() { return player; }
}
