package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public class PlayerTeleportEvent extends PlayerMoveEvent {
    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
        super(player, from, to);
        this.cause = cause;
    }

    public TeleportCause getCause() { return cause; }

    public enum TeleportCause { COMMAND, PLUGIN }
}
