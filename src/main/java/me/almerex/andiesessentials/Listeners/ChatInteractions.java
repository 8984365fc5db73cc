/*
 * Rewrites each chat line's format from config when "chat-format.enable" is true. The prefix,
 * message pattern and suffix are joined and colour-coded, then filled by MessageFormat with the
 * player name as {0} and the chat text as {1}.
 */
package me.almerex.andiesessentials.Listeners;

import java.text.MessageFormat;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatInteractions implements Listener {
    public ChatInteractions(AndiesEssentials plugin){
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        // When formatting is disabled the event's format is left untouched.
        if (!Config.get().getBoolean("chat-format.enable")) {
            return;
        }
        String chat_format_prefix = Config.get().getString("chat-format.prefix");
        String chat_format_suffix = Config.get().getString("chat-format.suffix");
        // the message ends up inside the format string, so '%' has to be escaped
        event.setFormat(MessageFormat.format(ChatColor.translateAlternateColorCodes('&',chat_format_prefix
        + Config.get().getString("chat-format.message") + chat_format_suffix),
        event.getPlayer().getName(), event.getMessage().replace("%", "%%")));
        // Players with this permission get the format rebuilt with '&' colour codes also applied
        // to their own text, replacing the plain version set just above.
        if (event.getPlayer().hasPermission("andiesessentials.chatcolor")) {
            event.setFormat(MessageFormat.format(ChatColor.translateAlternateColorCodes('&',chat_format_prefix
                    + Config.get().getString("chat-format.message") + chat_format_suffix),
            event.getPlayer().getName(),ChatColor.translateAlternateColorCodes('&',event.getMessage()).replace("%", "%%")));
        }
    }
}
