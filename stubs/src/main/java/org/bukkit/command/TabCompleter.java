package org.bukkit.command;

import java.util.List;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
