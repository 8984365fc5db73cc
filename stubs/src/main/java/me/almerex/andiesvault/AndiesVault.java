package me.almerex.andiesvault;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in (see README) for the maker's AndiesVault plug-in: only the instance whose name keys the balances. */
public class AndiesVault extends JavaPlugin {
    private static final AndiesVault PLUGIN = new AndiesVault();

    public static AndiesVault getPlugin() {
        return PLUGIN;
    }

    @Override
    public String getName() {
        return "AndiesVault";
    }
}
