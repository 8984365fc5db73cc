/*
 * Fetches a remote version string off the main thread and tells an operator, passed to getUpdate,
 * when it differs from the running version. The URL is the update-url config value with the
 * resource id appended, and the first whitespace-separated token of the reply is taken as the
 * version.
 */
package me.almerex.andiesessentials.Version;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(final Consumer<String> consumer) {
        // The consumer runs on the async task's thread, so getUpdate's message is sent from there.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (InputStream inputStream = new URL(Config.get().getString("update-url") + resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException e) {
                plugin.getLogger().info("Unable to check for updates: " + e.getMessage());
            }
        });
    }

    public static void getUpdate(Player player) {
        if (Config.get().getBoolean("notify-update") && player.isOp()) {
            new UpdateChecker(AndiesEssentials.getInstance(), 105940).getVersion(version -> {
                // Any difference, ignoring case, counts as an update, including a remote version
                // older than the running one.
                if (!AndiesEssentials.getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[AndiesEssentials] &cNew update: &f" + version + "&c."));
                }
            });
        }
    }
}
