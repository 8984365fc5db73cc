package org.bukkit.command;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
