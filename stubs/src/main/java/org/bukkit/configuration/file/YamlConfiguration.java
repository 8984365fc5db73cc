package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.exists()) {
            try {
                configuration.load(file);
            } catch (IOException | RuntimeException exception) {
                Bukkit.getLogger().severe("Cannot load " + file + ": " + exception);
            }
        }
        return configuration;
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Map<String, Object> values = toMap(this);
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }

    /**
     * Unlike Bukkit, which clears the existing values first and throws when the top level is not a
     * map, this merges into what is already held and ignores any other top level.
     */
    @Override
    public void loadFromString(String contents) {
        Object values = new Yaml().load(contents);
        if (values instanceof Map) {
            read(this, (Map<?, ?>) values);
        }
    }

    private static Map<String, Object> toMap(MemorySection section) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            values.put(key, value instanceof MemorySection ? toMap((MemorySection) value) : value);
        }
        return values;
    }

    private static void read(MemorySection section, Map<?, ?> values) {
        values.forEach((key, value) -> {
            if (value instanceof Map) {
                read((MemorySection) section.createSection(String.valueOf(key)), (Map<?, ?>) value);
            } else {
                section.set(String.valueOf(key), value);
            }
        });
    }
}
