/*
 * Starts the plugin when the server enables it. It stops early unless a required companion plugin
 * is loaded. It then fills default values into the main config and six other YAML stores, and
 * saves each store. It creates the event listeners and binds each command name to its executor.
 * Two optional features are switched on from config: a version check and a repeating task that
 * redraws each online player's tab-list entry from the rank stored in that player's data file. The
 * static instance is shared through getInstance and is set only after the dependency check passes.
 */
package me.almerex.andiesessentials;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import me.almerex.andiesessentials.Commands.Admin.BanCommand;
import me.almerex.andiesessentials.Commands.Admin.Gamemode.GMA;
import me.almerex.andiesessentials.Commands.Admin.Gamemode.GMC;
import me.almerex.andiesessentials.Commands.Admin.Gamemode.GMS;
import me.almerex.andiesessentials.Commands.Admin.Gamemode.GMSP;
import me.almerex.andiesessentials.Commands.Admin.Gamemode.GamemodeCommand;
import me.almerex.andiesessentials.Commands.Admin.InfoCommand;
import me.almerex.andiesessentials.Commands.Admin.Items.EnchantCommand;
import me.almerex.andiesessentials.Commands.Admin.Items.GiveCommand;
import me.almerex.andiesessentials.Commands.Admin.Items.InventoryCommand;
import me.almerex.andiesessentials.Commands.Admin.KickCommand;
import me.almerex.andiesessentials.Commands.Admin.RankCommand;
import me.almerex.andiesessentials.Commands.Admin.Spawn.SetEndSpawnCommand;
import me.almerex.andiesessentials.Commands.Admin.Spawn.SetspawnCommand;
import me.almerex.andiesessentials.Commands.Admin.Teleport.SpectateCommand;
import me.almerex.andiesessentials.Commands.Admin.Teleport.TeleportCommand;
import me.almerex.andiesessentials.Commands.Admin.Teleport.TeleportHereCommand;
import me.almerex.andiesessentials.Commands.Admin.UnbanCommand;
import me.almerex.andiesessentials.Commands.Admin.VanishCommand;
import me.almerex.andiesessentials.Commands.Admin.Warp.DelwarpCommand;
import me.almerex.andiesessentials.Commands.Admin.Warp.SetwarpCommand;
import me.almerex.andiesessentials.Commands.AndiesEssentialsCommand;
import me.almerex.andiesessentials.Commands.Default.HelpCommand;
import me.almerex.andiesessentials.Commands.Default.Homes.HomesCommand;
import me.almerex.andiesessentials.Commands.Default.MOTDCommand;
import me.almerex.andiesessentials.Commands.Default.RankCommands.BackCommand;
import me.almerex.andiesessentials.Commands.Default.RankCommands.ChatColorCommand;
import me.almerex.andiesessentials.Commands.Default.RankCommands.EnderchestCommand;
import me.almerex.andiesessentials.Commands.Default.RankCommands.FeedCommand;
import me.almerex.andiesessentials.Commands.Default.RankCommands.FlyCommand;
import me.almerex.andiesessentials.Commands.Default.RankCommands.HealCommand;
import me.almerex.andiesessentials.Commands.Default.RankCommands.RepairCommand;
import me.almerex.andiesessentials.Commands.Default.Sethome.DelHomeCommand;
import me.almerex.andiesessentials.Commands.Default.Sethome.HomeCommand;
import me.almerex.andiesessentials.Commands.Default.Sethome.SethomeCommand;
import me.almerex.andiesessentials.Commands.Default.SpawnCommand;
import me.almerex.andiesessentials.Commands.Default.Tpa.TpaCommand;
import me.almerex.andiesessentials.Commands.Default.Tpa.TpacceptCommand;
import me.almerex.andiesessentials.Commands.Default.Tpa.TpcancelCommand;
import me.almerex.andiesessentials.Commands.Default.Tpa.TpdenyCommand;
import me.almerex.andiesessentials.Commands.Default.WarpCommand;
import me.almerex.andiesessentials.Config.Config;
import me.almerex.andiesessentials.Config.ExperienceConfig;
import me.almerex.andiesessentials.Config.MOTDConfig;
import me.almerex.andiesessentials.Config.MessageConfig;
import me.almerex.andiesessentials.Config.Ranks;
import me.almerex.andiesessentials.Config.Spawn;
import me.almerex.andiesessentials.Config.Warps;
import me.almerex.andiesessentials.Listeners.EnderchestClose;
import me.almerex.andiesessentials.Listeners.Player.Anvil.AnvilEvent;
import me.almerex.andiesessentials.Listeners.Player.ChatInteractions;
import me.almerex.andiesessentials.Listeners.Player.Connection.PlayerJoin;
import me.almerex.andiesessentials.Listeners.Player.Connection.PlayerLeave;
import me.almerex.andiesessentials.Listeners.Player.Connection.PlayerLogin;
import me.almerex.andiesessentials.Listeners.Player.EndPortal.EndPortal;
import me.almerex.andiesessentials.Listeners.Player.ExperienceLevel.NewLevel;
import me.almerex.andiesessentials.Listeners.Player.ExperienceLevel.OldLevel;
import me.almerex.andiesessentials.Listeners.Player.PlayerRespawn;
import me.almerex.andiesessentials.Listeners.Player.Signs.SpawnSign;
import me.almerex.andiesessentials.Listeners.Player.Teleporting;
import me.almerex.andiesessentials.Listeners.VanishInteractions.PlayerVanishInteract;
import me.almerex.andiesessentials.Listeners.VanishInteractions.PlayerVanishMovements;
import me.almerex.andiesessentials.Version.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Entry point whose onEnable and onDisable the server calls; other classes reach it through the
 * static getInstance rather than by holding a reference.
 */
public final class AndiesEssentials extends JavaPlugin implements Listener {
    /**
     * Stays null until onEnable passes the dependency check, so any code that calls getInstance
     * before then, or after a failed check, gets null.
     */
    private static AndiesEssentials instance;
    @Override
    public void onEnable() {
        // The lookup is by plugin name. When that plugin is absent, this plugin disables itself
        // and returns before the instance is set, so no configs are written, no listeners are
        // created and no commands are bound.
        if (getServer().getPluginManager().getPlugin("WorldsVault") == null) {
            getLogger().warning("Unable to find 'WorldsVault.jar' disabled AndiesEssentials.");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        } else {
            getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                    "&a[AndiesEssentials] &6Hooked to &f'WorldsVault.jar' &aEnabled&6 currency system."));
        }
        // Assigned before any setup below so that code run from here on, such as the tab-list task
        // that calls getInstance, sees this plugin and not null.
        instance = this;
        // Handles the plugin's built-in config through JavaPlugin; saveDefaultConfig writes the
        // bundled copy only when none exists yet. The keys that follow go through the separate
        // Config store instead.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        // Each store follows the same order: setup, then addDefault for every key, then
        // copyDefaults(true), then save. Defaults fill only keys missing from the file, so values
        // an admin has already edited are kept when the merged result is written back.
        Config.setup();
        Config.get().addDefault("notify-update",true);
        Config.get().addDefault("update-url","https://api.spigotmc.org/legacy/update.php?resource=");
        Config.get().addDefault("tab-list.enable",true);
        // Used below as the period of the tab-list task, in server ticks; at the normal 20 ticks
        // per second, 100 means a refresh every 5 seconds.
        Config.get().addDefault("tab-list.tick",100);
        Config.get().addDefault("tab-list.prefix-suffix",true);
        Config.get().addDefault("tab-list.header","&7---------------&fServerName&7---------------");
        // The {0} and {1} placeholders are filled by MessageFormat in the tab-list task with the
        // online player count and the server's maximum player count.
        Config.get().addDefault("tab-list.footer","&7---------------&f{0}/{1}&7---------------");
        Config.get().addDefault("chat.format.enable",true);
        Config.get().addDefault("chat.format.message","{0}&r: {1}");
        Config.get().addDefault("command-cooldown.feed", 120);
        Config.get().addDefault("command-cooldown.heal", 120);
        Config.get().addDefault("command-cooldown.repair", 3600);
        Config.get().addDefault("buy-home.enable",true);
        Config.get().addDefault("buy-home.first-homes",1);
        Config.get().addDefault("buy-home.home-cost", 1000.0);
        Config.get().addDefault("buy-home.home-refund", 500.0);
        Config.get().addDefault("end-portal.enable",false);
        // The default for signs is a list with the single entry spawn; a file that already has a
        // signs list keeps its own entries.
        List <String> signs = new ArrayList<>();
        signs.add("spawn");
        Config.get().addDefault("signs",signs);
        // Must come after every addDefault above and before save; otherwise the defaults stay in
        // memory only and never reach the file.
        Config.get().options().copyDefaults(true);
        Config.save();
        Warps.setup();
        Warps.get().options().copyDefaults(true);
        Warps.save();
        Spawn.setup();
        Spawn.get().options().copyDefaults(true);
        Spawn.save();
        MOTDConfig.setup();
        // Each list element is one line of the message. The {0} in the first line is a placeholder
        // slot, as in the other messages.
        List <String> first_time = new ArrayList<>();
        first_time.add("&6Welcome &f{0}&6 to the server!");
        first_time.add("&6Hope you enjoy your adventure!");
        MOTDConfig.get().addDefault("first-time-join-message",first_time);
        List <String> welcome_back = new ArrayList<>();
        welcome_back.add("&6Welcome back {0}!");
        welcome_back.add("&6We missed you!");
        MOTDConfig.get().addDefault("welcome-back",welcome_back);
        List <String> help = new ArrayList<>();
        help.add("&6Help list:");
        help.add("www.your-server.com/help");
        MOTDConfig.get().addDefault("help",help);
        MOTDConfig.get().options().copyDefaults(true);
        MOTDConfig.save();
        // Each top-level section is a rank name holding chat and tab prefix and suffix strings.
        // The tab-list task builds keys like vip.tab-prefix from the rank string in a player's
        // data file, so those rank values must match a section name here for the prefix and suffix
        // to resolve.
        Ranks.setup();
        Ranks.get().addDefault("default.chat-prefix","&7Player ");
        Ranks.get().addDefault("default.chat-suffix","");
        Ranks.get().addDefault("default.tab-prefix","&7Player ");
        Ranks.get().addDefault("default.tab-suffix","");
        Ranks.get().addDefault("vip.chat-prefix","&dVIP ");
        Ranks.get().addDefault("vip.chat-suffix","");
        Ranks.get().addDefault("vip.tab-prefix","&dVIP ");
        Ranks.get().addDefault("vip.tab-suffix","");
        Ranks.get().addDefault("moderator.chat-prefix","&eMod ");
        Ranks.get().addDefault("moderator.chat-suffix","");
        Ranks.get().addDefault("moderator.tab-prefix","&eMod ");
        Ranks.get().addDefault("moderator.tab-suffix","");
        Ranks.get().addDefault("admin.chat-prefix","&cAdmin ");
        Ranks.get().addDefault("admin.chat-suffix","");
        Ranks.get().addDefault("admin.tab-prefix","&cAdmin ");
        Ranks.get().addDefault("admin.tab-suffix","");
        Ranks.get().addDefault("owner.chat-prefix","&9Owner ");
        Ranks.get().addDefault("owner.chat-suffix","");
        Ranks.get().addDefault("owner.tab-prefix","&9Owner ");
        Ranks.get().addDefault("owner.tab-suffix","");
        Ranks.get().options().copyDefaults(true);
        Ranks.save();
        ExperienceConfig.setup();
        // Level-up and level-down each get a particle effect block (type name, count, X/Y/Z
        // offsets) and a sound block (type name, volume, pitch), all stored as plain values.
        ExperienceConfig.get().addDefault("Effects.level-up.effect.type","TOTEM");
        ExperienceConfig.get().addDefault("Effects.level-up.effect.count",25);
        ExperienceConfig.get().addDefault("Effects.level-up.effect.offsetX",0.3);
        ExperienceConfig.get().addDefault("Effects.level-up.effect.offsetY",0.7);
        ExperienceConfig.get().addDefault("Effects.level-up.effect.offsetZ",0.3);
        ExperienceConfig.get().addDefault("Effects.level-up.sound.type","ENTITY_VEX_AMBIENT");
        ExperienceConfig.get().addDefault("Effects.level-up.sound.volume",2);
        ExperienceConfig.get().addDefault("Effects.level-up.sound.pitch",1);
        ExperienceConfig.get().addDefault("Effects.level-down.effect.type","SOUL");
        ExperienceConfig.get().addDefault("Effects.level-down.effect.count",50);
        ExperienceConfig.get().addDefault("Effects.level-down.effect.offsetX",0.3);
        ExperienceConfig.get().addDefault("Effects.level-down.effect.offsetY",0.7);
        ExperienceConfig.get().addDefault("Effects.level-down.effect.offsetZ",0.3);
        ExperienceConfig.get().addDefault("Effects.level-down.sound.type","ENTITY_VEX_AMBIENT");
        ExperienceConfig.get().addDefault("Effects.level-down.sound.volume",2);
        ExperienceConfig.get().addDefault("Effects.level-down.sound.pitch",1);
        // Max-health defaults for levels 0 through 30 rise by 2.0 every three levels, following 20
        // + 2 × floor(level / 3). For example, level 14 gives 20 + 2 × 4 = 28.0 and level 30 gives
        // 40.0. Levels above 30 get no default.
        ExperienceConfig.get().addDefault("Level.0.max-health",20.0);
        ExperienceConfig.get().addDefault("Level.1.max-health",20.0);
        ExperienceConfig.get().addDefault("Level.2.max-health",20.0);
        ExperienceConfig.get().addDefault("Level.3.max-health",22.0);
        ExperienceConfig.get().addDefault("Level.4.max-health",22.0);
        ExperienceConfig.get().addDefault("Level.5.max-health",22.0);
        ExperienceConfig.get().addDefault("Level.6.max-health",24.0);
        ExperienceConfig.get().addDefault("Level.7.max-health",24.0);
        ExperienceConfig.get().addDefault("Level.8.max-health",24.0);
        ExperienceConfig.get().addDefault("Level.9.max-health",26.0);
        ExperienceConfig.get().addDefault("Level.10.max-health",26.0);
        ExperienceConfig.get().addDefault("Level.11.max-health",26.0);
        ExperienceConfig.get().addDefault("Level.12.max-health",28.0);
        ExperienceConfig.get().addDefault("Level.13.max-health",28.0);
        ExperienceConfig.get().addDefault("Level.14.max-health",28.0);
        ExperienceConfig.get().addDefault("Level.15.max-health",30.0);
        ExperienceConfig.get().addDefault("Level.16.max-health",30.0);
        ExperienceConfig.get().addDefault("Level.17.max-health",30.0);
        ExperienceConfig.get().addDefault("Level.18.max-health",32.0);
        ExperienceConfig.get().addDefault("Level.19.max-health",32.0);
        ExperienceConfig.get().addDefault("Level.20.max-health",32.0);
        ExperienceConfig.get().addDefault("Level.21.max-health",34.0);
        ExperienceConfig.get().addDefault("Level.22.max-health",34.0);
        ExperienceConfig.get().addDefault("Level.23.max-health",34.0);
        ExperienceConfig.get().addDefault("Level.24.max-health",36.0);
        ExperienceConfig.get().addDefault("Level.25.max-health",36.0);
        ExperienceConfig.get().addDefault("Level.26.max-health",36.0);
        ExperienceConfig.get().addDefault("Level.27.max-health",38.0);
        ExperienceConfig.get().addDefault("Level.28.max-health",38.0);
        ExperienceConfig.get().addDefault("Level.29.max-health",38.0);
        ExperienceConfig.get().addDefault("Level.30.max-health", 40.0);
        ExperienceConfig.get().options().copyDefaults(true);
        ExperienceConfig.save();
        MessageConfig.setup();
        // The {0} and {1} slots in the others variants hold two names, in the order shown in the
        // text.
        MessageConfig.get().addDefault("command-fly-enabled","&6Flight enabled.");
        MessageConfig.get().addDefault("command-fly-disabled","&6Flight disabled.");
        MessageConfig.get().addDefault("command-fly-enabled-others","&f{0}&6 enabled flight for &f{1}&6.");
        MessageConfig.get().addDefault("command-fly-disabled-others","&f{0}&6 disabled flight for &f{1}&6.");
        MessageConfig.get().addDefault("player-offline","&cSeems like &f{0}&c is unknown or offline.");
        MessageConfig.get().addDefault("does-not-have-the-permission","&cYou do not have the permission.");
        MessageConfig.get().options().copyDefaults(true);
        MessageConfig.save();
        // The listener objects are not stored here, so whatever wiring they do happens inside each
        // constructor, which receives this plugin.
        new AnvilEvent(this);
        new PlayerJoin(this);
        new PlayerLogin(this);
        new PlayerLeave(this);
        new NewLevel(this);
        new OldLevel(this);
        new SpawnSign(this);
        new ChatInteractions(this);
        new EndPortal(this);
        new PlayerRespawn(this);
        new Teleporting(this);
        new PlayerVanishInteract(this);
        new PlayerVanishMovements(this);
        new EnderchestClose(this);

        // Each name in this block must be declared in the plugin descriptor. Otherwise getCommand
        // returns null, setExecutor throws, and the rest of onEnable, including the update check
        // and tab-list task, never runs.
        getCommand("andiesessentials").setExecutor(new AndiesEssentialsCommand());

        getCommand("ban").setExecutor(new BanCommand());
        getCommand("unban").setExecutor(new UnbanCommand());

        getCommand("back").setExecutor(new BackCommand());
        getCommand("rank").setExecutor(new RankCommand());
        getCommand("info").setExecutor(new InfoCommand());

        getCommand("kick").setExecutor(new KickCommand());
        getCommand("inventory").setExecutor(new InventoryCommand());

        getCommand("setspawn").setExecutor(new SetspawnCommand());
        getCommand("setendspawn").setExecutor(new SetEndSpawnCommand());
        getCommand("tp").setExecutor(new TeleportCommand());
        getCommand("tphere").setExecutor(new TeleportHereCommand());
        getCommand("vanish").setExecutor(new VanishCommand());
        getCommand("setwarp").setExecutor(new SetwarpCommand());
        getCommand("enchant").setExecutor(new EnchantCommand());
        getCommand("delwarp").setExecutor(new DelwarpCommand());
        getCommand("delhome").setExecutor(new DelHomeCommand());
        getCommand("sethome").setExecutor(new SethomeCommand());
        getCommand("home").setExecutor(new HomeCommand());
        getCommand("enderchest").setExecutor(new EnderchestCommand());
        getCommand("chatcolor").setExecutor(new ChatColorCommand());
        getCommand("feed").setExecutor(new FeedCommand());
        getCommand("fly").setExecutor(new FlyCommand());
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("help").setExecutor(new HelpCommand());
        getCommand("spawn").setExecutor(new SpawnCommand());
        getCommand("repair").setExecutor(new RepairCommand());
        getCommand("tpa").setExecutor(new TpaCommand());
        getCommand("tpcancel").setExecutor(new TpcancelCommand());
        getCommand("tpaccept").setExecutor(new TpacceptCommand());
        getCommand("tpdeny").setExecutor(new TpdenyCommand());
        getCommand("warp").setExecutor(new WarpCommand());
        getCommand("homes").setExecutor(new HomesCommand());
        getCommand("spectate").setExecutor(new SpectateCommand());
        getCommand("gamemode").setExecutor(new GamemodeCommand());
        getCommand("gms").setExecutor(new GMS());
        getCommand("gma").setExecutor(new GMA());
        getCommand("gmc").setExecutor(new GMC());
        getCommand("gmsp").setExecutor(new GMSP());
        getCommand("motd").setExecutor(new MOTDCommand());
        getCommand("give").setExecutor(new GiveCommand());
        // Read after Config.save, so a notify-update value already set in the file takes effect.
        // The version arrives through a callback rather than as a return value.
        if (Config.get().getBoolean("notify-update")) {
            new UpdateChecker(instance, 105940).getVersion(version -> {
                // Any difference, newer or older, is reported as an update because the check is
                // only a case-insensitive equality test. For example, an installed 1.2 against a
                // fetched 1.3 prints both lines, while 1.2 against 1.2 prints the up-to-date
                // message.
                if (!instance.getDescription().getVersion().equalsIgnoreCase(version)) {
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a[AndiesEssentials] &cNew update: &f" + version + "&c."));
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a[AndiesEssentials] &cCurrent version: &f" + getDescription().getVersion() + "&c."));
                } else {
                    getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a[AndiesEssentials] &6You are using the latest version of: &fAndiesEssentials&6!"));
                }
            });
        }
        // Scheduled on the main server thread with no initial delay. It repeats every
        // tab-list.tick ticks until the plugin is disabled, and is not started at all when
        // tab-list.enable is false.
        if (Config.get().getBoolean("tab-list.enable")) {
            Bukkit.getScheduler().runTaskTimer(AndiesEssentials.getInstance(), new Runnable() {
                @Override
                public void run() {
                    // Every online player is processed on each run, so the work per run grows with
                    // the player count.
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        // The data file lives at database/<name>/<uuid>.yml under the plugin's
                        // data folder and is read from disk again for every player on every run.
                        // This means a rank change written to the file appears at the next refresh
                        // without a restart.
                        File playerFile = new File(AndiesEssentials.getInstance().getDataFolder(), File.separator + "database/" + player.getName() + "/" + player.getUniqueId() + ".yml");
                        FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);
                        // The same header goes to every player. It comes from the in-memory
                        // Config, so edits to the file on disk are not picked up here unless
                        // Config is reloaded.
                        player.setPlayerListHeader(ChatColor.translateAlternateColorCodes('&',Config.get().getString("tab-list.header")));
                        if (Config.get().getBoolean("tab-list.prefix-suffix")) {
                            // The name is rebuilt from prefix, name and suffix. For example, rank
                            // vip with the defaults gives "&dVIP " + "Player1" + "", which becomes
                            // a colored VIP Player1 after the & codes are translated.
                            player.setPlayerListName(ChatColor.translateAlternateColorCodes('&',Ranks.get().getString(playerConfig.getString("rank") + ".tab-prefix") + player.getName() + Ranks.get().getString(playerConfig.getString("rank") + ".tab-suffix")));
                        } else {
                            // With prefix-suffix off, the entry is reset to the bare name on each
                            // run, clearing any prefix an earlier run set.
                            player.setPlayerListName(player.getName());
                        }
                        // Color codes are translated first and the placeholders filled second. For
                        // example, 3 online with a maximum of 20 gives
                        // ---------------3/20--------------- with the default footer.
                        // MessageFormat treats single quotes as quoting characters and formats the
                        // numbers by locale.
                        player.setPlayerListFooter(MessageFormat.format(ChatColor.translateAlternateColorCodes('&',Config.get().getString("tab-list.footer")), Bukkit.getOnlinePlayers().size(), Bukkit.getMaxPlayers()));
                    }
                }
            }, 0, Config.get().getInt("tab-list.tick"));
        }
        // Reached only when the dependency check passed and every command binding succeeded.
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a[AndiesEssentials] &aEnabled&6 AndiesEssentials version &f" + getDescription().getVersion() + "&6."));
    }
    /**
     * Only logs a message. Nothing is saved here, and the repeating tab-list task is left for the
     * server to cancel along with the plugin.
     */
    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a[AndiesEssentials] &cDisabled&6 AndiesEssentials version &f" + getDescription().getVersion() + "&c."));
    }
    /**
     * Returns null before onEnable has run, or when onEnable returned early because the required
     * plugin was missing.
     */
    public static AndiesEssentials getInstance() {
        return instance;
    }
}
