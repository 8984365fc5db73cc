/*
 * Toggles a vanished spectating mode, marked by a "vanished" entry in the player's persistent
 * data. Starting records the return point through PlayerInfo, hides the player from everyone
 * online, disables pickup, collision and sound, allows flight, and mounts them on the target.
 * Stopping with no arguments loads the chunk of the return point read from spectate-last-location
 * in the player's YAML record, waits 60 ticks, then teleports back and reverses each change.
 * Switching targets while vanished only remounts, which keeps the first return point.
 */
package me.almerex.andiesessentials.Commands.Admin.Teleport;

import java.io.File;

import me.almerex.andiesessentials.AndiesEssentials;
import me.almerex.andiesessentials.Utility.PlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

public class SpectateCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
        // Read once at command start; only the no-argument branch uses it, to find the chunk to
        // preload.
        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
        if (args.length == 0) {
            // Being on the ground is taken to mean not spectating; a player in the air without the
            // vanished flag gets no reply at all.
            if (player.isOnGround()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou are not spectating any players."));
            } else if (player.getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(), "vanished"))) {
                // Loading the return chunk first gives it the 60-tick delay to be ready before the
                // teleport.
                new Location(Bukkit.getWorld(playerConfig.getString("spectate-last-location.world")), playerConfig.getDouble("spectate-last-location.x"), playerConfig.getDouble("spectate-last-location.y"), playerConfig.getDouble("spectate-last-location.z")).getChunk().load();
                player.sendActionBar(ChatColor.translateAlternateColorCodes('&', "&6loading..."));
                Bukkit.getScheduler().runTaskLater(AndiesEssentials.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        PlayerInfo.teleportToSpectateLastLocation(player);
                        for (Player players : Bukkit.getOnlinePlayers()) {
                            players.showPlayer(AndiesEssentials.getInstance(), player);
                        }
                        player.setInvisible(false);
                        player.setCanPickupItems(true);
                        player.setCollidable(true);
                        player.setSilent(false);
                        // Flight stays enabled only in creative or spectator mode, undoing the
                        // flight granted when spectating began.
                        player.setAllowFlight(player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR);
                        player.getPersistentDataContainer().remove(new NamespacedKey(AndiesEssentials.getInstance(), "vanished"));
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You are no longer spectating."));
                    }
                }, 60L);
            }
        } else if (args.length == 1) {
            Player target = Bukkit.getPlayer(args[0]);
            // Compared by reference before the null check; getPlayer returns the online Player
            // instance, so naming yourself matches.
            if (target == player) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou cannot spectate your self."));
            } else if (target == null) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSeems like the given name is unknown."));
            } else if (player.getPersistentDataContainer().has(new NamespacedKey(AndiesEssentials.getInstance(), "vanished"))) {
                // Already vanished: only remount, so the return point saved on the first spectate
                // is not overwritten.
                target.setPassenger(player);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You are now spectating &f" + target.getName() + "&6."));
            } else {
                // Saved before mounting, while the player still stands at their own position.
                PlayerInfo.setSpectateLastLocation(player);
                for (Player players : Bukkit.getOnlinePlayers()) {
                    players.hidePlayer(AndiesEssentials.getInstance(), player);
                }
                player.setInvisible(true);
                player.setCanPickupItems(false);
                player.setCollidable(false);
                player.setSilent(true);
                player.setAllowFlight(true);
                // This command only checks whether the key is present; the stored "true" value is
                // never read.
                player.getPersistentDataContainer().set(new NamespacedKey(AndiesEssentials.getInstance(), "vanished"), PersistentDataType.STRING, "true");
                target.setPassenger(player);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You are now spectating &f" + target.getName() + "&6."));
            }
        }
        return true;
    }
}
