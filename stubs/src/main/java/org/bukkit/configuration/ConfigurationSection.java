package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    boolean contains(String path);

    Object get(String path);

    void set(String path, Object value);

    ConfigurationSection createSection(String path);

    String getString(String path);

    int getInt(String path);

    double getDouble(String path);

    boolean getBoolean(String path);

    List<String> getStringList(String path);

    Location getLocation(String path);
}
