package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.plugin.Plugin;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public interface Player extends HumanEntity, OfflinePlayer {
    void sendActionBar(String message);

    void setPlayerListHeader(String header);

    void setPlayerListFooter(String footer);

    String getPlayerListName();

    void setPlayerListName(String name);

    void kickPlayer(String message);

    void hidePlayer(Plugin plugin, Player player);

    void showPlayer(Plugin plugin, Player player);

    boolean canSee(Player player);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    int getLevel();

    void setLevel(int level);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra);

    Location getBedSpawnLocation();
}
