package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.MemorySection;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public abstract class FileConfiguration extends MemorySection {
    private final MemorySection defaults = new MemorySection();
    private final FileConfigurationOptions options = new FileConfigurationOptions(this);

    public FileConfigurationOptions options() { return options; }

    /**
     * Unlike Bukkit, where defaults stay apart and only show through the getters, with
     * copyDefaults on a default is written into the section's own values at once.
     */
    public void addDefault(String path, Object value) {
        defaults.set(path, value);
        copyDefaults();
    }

    /** With copyDefaults on, every default that has no value of its own becomes a value. */
    void copyDefaults() {
        if (!options.copyDefaults()) {
            return;
        }
        for (String path : defaults.getKeys(true)) {
            if (!(defaults.get(path) instanceof MemorySection) && super.get(path) == null) {
                set(path, defaults.get(path));
            }
        }
    }

    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value != null ? value : defaults.get(path);
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }

    public void load(File file) throws IOException {
        loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
    }

    public abstract String saveToString();

    public abstract void loadFromString(String contents);
}
