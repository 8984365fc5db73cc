/*
 * Builds each chat line when chat.format.enable is set in the config. The player's rank is read
 * from their YAML file at database/<name>/<uuid>.yml. The Ranks config supplies that rank's chat
 * prefix and suffix, which are placed around the player's name. That decorated name and the
 * message fill arguments {0} and {1} of the configured chat.format.message pattern.
 */
package me.almerex.andiesessentials.Listeners.Player;

import java.io.File;
import java.text.MessageFormat;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Config;
import me.almerex.andiesessentials.Config.Ranks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatInteractions implements Listener {
    public ChatInteractions(AndiesEssentials andiesEssentials) {
        Bukkit.getPluginManager().registerEvents(this, andiesEssentials);
    }
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        if (!Config.get().getBoolean("chat.format.enable")) {
            return;
        }
        // This path follows the layout that PlayerLogin keeps current, where a renamed player's
        // folder is moved to their present name.
        File playerFolder = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + event.getPlayer().getName());
        File playerFile = new File(playerFolder, File.separator + event.getPlayer().getUniqueId() + ".yml");
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        // the message ends up inside a String.format pattern, so '%' must be escaped
        if (event.getPlayer().hasPermission("andiesessentials.chatcolor")) {
            // Players with the chatcolor permission get the '&' codes in their own message turned
            // into colours; the name part is translated for everyone.
            String format = MessageFormat.format(ChatColor.translateAlternateColorCodes('&', Config.get().getString("chat.format.message")), ChatColor.translateAlternateColorCodes('&',
                    Ranks.get().getString(playerConfig.getString("rank") + ".chat-prefix") + event.getPlayer().getName() + Ranks.get().getString(playerConfig.getString("rank") + ".chat-suffix")),
                    ChatColor.translateAlternateColorCodes('&', event.getMessage()).replace("%", "%%"));
            event.setFormat(format);
        } else {
            // Without the permission the message text stays as typed, so any '&' codes remain
            // literal characters.
            String format = MessageFormat.format(ChatColor.translateAlternateColorCodes('&', Config.get().getString("chat.format.message")), ChatColor.translateAlternateColorCodes('&',
                    Ranks.get().getString(playerConfig.getString("rank") + ".chat-prefix") + event.getPlayer().getName() + Ranks.get().getString(playerConfig.getString("rank") + ".chat-suffix")),
                    event.getMessage().replace("%", "%%"));
            event.setFormat(format);
        }
    }
}
