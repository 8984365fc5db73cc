package org.bukkit.plugin;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
        main = mainClass;
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }
}
