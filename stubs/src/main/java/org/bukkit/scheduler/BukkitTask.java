package org.bukkit.scheduler;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface BukkitTask {
    int getTaskId();

    void cancel();
}
