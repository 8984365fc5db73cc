package org.bukkit.command;

import org.bukkit.Server;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();

    Server getServer();
}
