package org.bukkit.configuration.file;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public class FileConfigurationOptions {
    private final FileConfiguration configuration;
    private boolean copyDefaults;

    protected FileConfigurationOptions(FileConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean copyDefaults() { return copyDefaults; }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        configuration.copyDefaults();
        return this;
    }
}
