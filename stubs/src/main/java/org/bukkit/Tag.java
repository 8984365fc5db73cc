package org.bukkit;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface Tag<T> {
    /**
     * Suffix match also takes hanging signs, unlike Bukkit's SIGNS tag.
     */
    Tag<Material> SIGNS = material -> material.name().endsWith("_SIGN");
    Tag<Material> PRESSURE_PLATES = material -> material.name().endsWith("_PRESSURE_PLATE");

    boolean isTagged(T item);
}
