package me.almerex.worldsvault;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in (see README) for the maker's WorldsVault plug-in: the console server loads it by this name. */
public class WorldsVault extends JavaPlugin {
}
