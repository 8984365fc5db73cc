package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public class PlayerRespawnEvent extends PlayerEvent {
    private final Set<RespawnFlag> respawnFlags;
    private Location respawnLocation;

    public PlayerRespawnEvent(Player respawnPlayer, Location respawnLocation, Set<RespawnFlag> respawnFlags) {
        super(respawnPlayer);
        this.respawnLocation = respawnLocation;
        this.respawnFlags = respawnFlags;
    }

    public Location getRespawnLocation() { return respawnLocation; }

    /**
     * Bukkit rejects a null location or world here; this stub stores any value.
     */
    public void setRespawnLocation(Location respawnLocation) { this.respawnLocation = respawnLocation; }

    public Set<RespawnFlag> getRespawnFlags() { return respawnFlags; }

    public enum RespawnFlag { END_PORTAL }
}
