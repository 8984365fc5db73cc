package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.persistence.PersistentDataHolder;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface Entity extends CommandSender, PersistentDataHolder {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    boolean teleport(Entity destination);

    UUID getUniqueId();

    boolean setPassenger(Entity passenger);

    Entity getVehicle();

    boolean isOnGround();

    void setSilent(boolean flag);
}
