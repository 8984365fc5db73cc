package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public final class NamespacedKey {
    private final String namespace;
    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName(), key);
    }

    /**
     * Lowercases without Paper's invalid-character check, so nothing throws here.
     */
    private NamespacedKey(String namespace, String key) {
        this.namespace = namespace.toLowerCase(Locale.ROOT);
        this.key = key.toLowerCase(Locale.ROOT);
    }

    public static NamespacedKey minecraft(String key) { return new NamespacedKey("minecraft", key); }

    @Override
    public boolean equals(Object other) { return other instanceof NamespacedKey && toString().equals(other.toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return namespace + ":" + key; }
}
