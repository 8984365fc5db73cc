package org.bukkit.attribute;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface AttributeInstance {
    double getBaseValue();

    void setBaseValue(double value);

    double getValue();
}
