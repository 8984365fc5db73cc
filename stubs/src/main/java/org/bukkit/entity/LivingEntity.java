package org.bukkit.entity;

import org.bukkit.attribute.Attributable;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface LivingEntity extends Attributable, Damageable {
    void setCollidable(boolean collidable);

    void setCanPickupItems(boolean pickup);

    boolean getCanPickupItems();

    void setInvisible(boolean invisible);

    boolean isInvisible();
}
