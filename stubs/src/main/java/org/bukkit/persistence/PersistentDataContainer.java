package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface PersistentDataContainer {
    <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value);

    <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type);

    boolean has(NamespacedKey key);

    <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type);

    void remove(NamespacedKey key);
}
