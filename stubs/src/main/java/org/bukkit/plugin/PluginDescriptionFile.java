package org.bukkit.plugin;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
    }

    public String getName() { return name; }

    public String getVersion() { return version; }
}
