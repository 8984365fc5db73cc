/*
 * Checks start-up with and without WorldsVault. With it, the plugin announces itself, writes six
 * config files and binds an executor to each command in plugin.yml. Without it, the plugin
 * disables itself and its commands are refused, while joining still works.
 */
package me.almerex.andiesessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;
import standin.Console;

class BootTest extends ServerTest {
    @Test
    void enablesWithWorldsVault() throws Exception {
        start();
        assertPrinted(console.printed(), "[console] &a[AndiesEssentials] &aEnabled&6 AndiesEssentials version &f1.0&6.");
        // messages.yml and data.yml are not checked here.
        for (String config : new String[] {"config", "warps", "spawn", "motd", "ranks", "experience"}) {
            assertTrue(new File(folder, "plugins/AndiesEssentials/" + config + ".yml").exists(), config);
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            Map<String, Object> commands = new Yaml().<Map<String, Map<String, Object>>>load(in).get("commands");
            commands.keySet().forEach(name -> assertNotNull(Bukkit.getServer().getPluginCommand(name).getExecutor(), name));
            // Pins the command count at 41, so adding or removing a plugin.yml command means
            // changing this number.
            assertEquals(41, commands.size());
        }
    }

    @Test
    void disablesWithoutWorldsVault() throws Exception {
        write("plugins/AndiesEssentials/config.yml", "notify-update: false");
        // Builds its own console with false instead of calling start(), after writing a config
        // that sets notify-update to false.
        Console console = new Console(folder, false);
        assertPrinted(console.printed(), "[WARNING] [AndiesEssentials] Unable to find 'WorldsVault.jar' disabled AndiesEssentials.");
        assertFalse(Bukkit.getPluginManager().getPlugin("AndiesEssentials").isEnabled());
        assertPrinted(console.run("join Alex"), "[Alex] &eAlex joined the game");
        assertPrinted(console.run("Alex /spawn"), "[Alex] Cannot execute command 'spawn' in plugin AndiesEssentials - plugin is disabled.");
    }
}
