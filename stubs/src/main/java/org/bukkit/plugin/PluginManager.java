package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface PluginManager {
    Plugin getPlugin(String name);

    void registerEvents(Listener listener, Plugin plugin);

    void disablePlugin(Plugin plugin);

    void callEvent(Event event);
}
