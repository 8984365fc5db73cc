package org.bukkit;

import java.util.Locale;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public enum Material {
    /**
     * Only eight constants here, unlike Paper's full item list.
     */
    AIR, DIAMOND, DIAMOND_SWORD, EMERALD, END_PORTAL, OAK_SIGN, STONE, STONE_PRESSURE_PLATE;

    public boolean isEmpty() { return this == AIR; }

    public static Material matchMaterial(String name) {
        String filtered = name.toUpperCase(Locale.ROOT).replaceFirst("^MINECRAFT:", "").replaceAll("\\s+", "_").replaceAll("\\W", "");
        for (Material material : values()) {
            if (material.name().equals(filtered)) {
                return material;
            }
        }
        return null;
    }
}
