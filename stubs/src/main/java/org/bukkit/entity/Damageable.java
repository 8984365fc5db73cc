package org.bukkit.entity;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface Damageable extends Entity {
    double getHealth();

    void setHealth(double health);
}
