/*
 * Mirrors the level-up listener for drops in experience level. For permitted players it applies
 * the max-health value configured for the new, lower level, then plays the sound and particle
 * effect from the level-down section of the experience config. The constructor registers the
 * listener with the server.
 */
package me.almerex.andiesessentials.Listeners.Player.ExperienceLevel;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Config.ExperienceConfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class OldLevel implements Listener {
    public OldLevel(AndiesEssentials plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onLevelChange(PlayerLevelChangeEvent event) {
        if (!event.getPlayer().hasPermission("andiesessentials.experience"))
            return;
        // Returns on a rise or an unchanged level, so only decreases reach the effects, for
        // example 5 to 4.
        if (event.getPlayer().getLevel() >= event.getOldLevel())
            return;
        final Location location = event.getPlayer().getLocation();
        final double x = location.getX();
        final double y = location.getY();
        final double z = location.getZ();
        // Dropping from 10 to 9 reads Level.9.max-health; levels without an entry keep whatever
        // base max health was set before.
        if (ExperienceConfig.get().contains("Level." + event.getPlayer().getLevel() + ".max-health"))
            event.getPlayer().getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(ExperienceConfig.get().getDouble("Level." + event.getPlayer().getLevel() + ".max-health"));
        event.getPlayer().playSound(event.getPlayer().getLocation().toCenterLocation(), Sound.valueOf(ExperienceConfig.get().getString("Effects.level-down.sound.type")), (float) ExperienceConfig.get().getDouble("Effects.level-down.sound.volume"), (float) ExperienceConfig.get().getDouble("Effects.level-down.sound.pitch"));
        // Player.spawnParticle shows the particles only to this player, at the position captured
        // before any changes were made.
        event.getPlayer().spawnParticle(Particle.valueOf(ExperienceConfig.get().getString("Effects.level-down.effect.type")), x, y, z, ExperienceConfig.get().getInt("Effects.level-down.effect.count"), ExperienceConfig.get().getDouble("Effects.level-down.effect.offsetX"), ExperienceConfig.get().getDouble("Effects.level-down.effect.offsetY"),ExperienceConfig.get().getDouble("Effects.level-down.effect.offsetZ"), ExperienceConfig.get().getDouble("Effects.level-down.effect.extra"));
    }
}
