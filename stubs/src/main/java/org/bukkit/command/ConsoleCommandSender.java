package org.bukkit.command;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface ConsoleCommandSender extends CommandSender {
}
