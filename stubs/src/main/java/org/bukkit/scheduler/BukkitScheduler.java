package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface BukkitScheduler {
    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);

    void cancelTask(int taskId);
}
