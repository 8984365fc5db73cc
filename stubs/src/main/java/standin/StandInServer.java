package standin;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in (see README) for the Minecraft server: worlds, players, commands and permissions, all in memory. */
public class StandInServer implements Server {
    final Consumer<String> out;
    final File folder;
    final Logger logger = Logger.getAnonymousLogger();
    final Map<String, World> worlds = new LinkedHashMap<>();
    /** Every player that ever joined (or was named), by lower-case name; the online ones have online set. */
    final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    /** Permission node to its default from plugin.yml: true, false, op or not op. */
    final Map<String, String> permissionDefaults = new HashMap<>();
    final StandInPluginManager pluginManager = new StandInPluginManager(this);
    final StandInScheduler scheduler = new StandInScheduler(this);
    final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) { out.accept("[console] " + message); }

        @Override
        public String getName() { return "CONSOLE"; }

        @Override
        public boolean hasPermission(String name) { return true; }

        @Override
        public boolean isOp() { return true; }

        @Override
        public Server getServer() { return StandInServer.this; }
    };

    StandInServer(File folder, Consumer<String> out) {
        this.folder = folder;
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.accept("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() != null ? ": " + record.getThrown() : ""));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** Loads a plug-in the way plugin.yml describes it: its commands and permission defaults, then enables it. */
    @SuppressWarnings("unchecked")
    void load(JavaPlugin plugin, Map<String, Object> yml) {
        PluginDescriptionFile description = new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")), (String) yml.get("main"));
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        ((Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of())).forEach((name, command) ->
                commands.put(name, new PluginCommand(name, (String) command.get("usage"), (String) command.get("permission"), plugin)));
        ((Map<String, Map<String, Object>>) yml.getOrDefault("permissions", Map.of())).forEach((node, permission) ->
                permissionDefaults.put(node, String.valueOf(permission.getOrDefault("default", "op"))));
        pluginManager.plugins.put(description.getName(), plugin);
        try {
            plugin.setEnabled(true);
        } catch (Throwable exception) {
            logger.log(java.util.logging.Level.SEVERE, "Error occurred while enabling " + description.getName(), exception);
            pluginManager.disablePlugin(plugin);
        }
    }

    boolean hasPermission(StandInPlayer player, String node) {
        if (player.granted.contains(node)) {
            return true;
        }
        // Only true, false and not op are read as such; any other default, such as notop or !op,
        // which Bukkit reads as not op, counts as op here.
        switch (permissionDefaults.getOrDefault(node, "op")) {
            case "true":
                return true;
            case "false":
                return false;
            case "not op":
                return !player.op;
            default:
                return player.op;
        }
    }

    void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" +");
        String[] args = java.util.Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, words[0], args);
        } catch (Throwable exception) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            logger.log(java.util.logging.Level.SEVERE, "Unhandled exception executing command '" + line + "' in plugin " + command.getPlugin().getName(), exception);
        }
    }

    List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
        return command == null || words.length < 2 ? List.of() : command.tabComplete(sender, words[0], java.util.Arrays.copyOfRange(words, 1, words.length));
    }

    /** Sends a message to every online player and the console, as join, quit and chat lines go out. */
    void sendToAll(String message) {
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    void join(String name) {
        StandInPlayer player = known(name);
        if (player.location == null) {
            player.location = worlds.get("world").getSpawnLocation();
        }
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            player.print(" disconnected", login.getKickMessage());
            return;
        }
        player.online = true;
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null) {
            sendToAll(join.getJoinMessage());
        }
    }

    void quit(StandInPlayer player) {
        player.closeInventory();
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(quit);
        player.online = false;
        if (quit.getQuitMessage() != null) {
            sendToAll(quit.getQuitMessage());
        }
    }

    /** The account changes its name and keeps its UUID. */
    void rename(String old, String name) {
        StandInPlayer player = players.remove(old.toLowerCase(Locale.ROOT));
        player.name = name;
        players.put(name.toLowerCase(Locale.ROOT), player);
    }

    StandInPlayer known(String name) {
        return players.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new StandInPlayer(this, name));
    }

    @Override
    public StandInPluginManager getPluginManager() { return pluginManager; }

    @Override
    public StandInScheduler getScheduler() { return scheduler; }

    /**
     * Matches the name case-sensitively, where Bukkit lower-cases it first.
     */
    @Override
    public World getWorld(String name) { return worlds.get(name); }

    /**
     * Takes the first matching online player in the players map's order, where Bukkit picks the
     * match whose name length is closest.
     */
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        return getOnlinePlayers().stream().filter(player -> player.getName().toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT))).findFirst().orElse(null);
    }

    @Override
    public Player getPlayerExact(String name) {
        StandInPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        return player != null && player.online ? player : null;
    }

    /**
     * An unknown name gets a new object on each call that is not kept, where Bukkit caches offline
     * players.
     */
    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return players.getOrDefault(name.toLowerCase(Locale.ROOT), new StandInPlayer(this, name));
    }

    @Override
    public Collection<StandInPlayer> getOnlinePlayers() {
        return players.values().stream().filter(player -> player.online).collect(Collectors.toList());
    }

    /**
     * Fixed at 20, where a real server reads its configured limit.
     */
    @Override
    public int getMaxPlayers() { return 20; }

    @Override
    public Logger getLogger() { return logger; }

    /**
     * Any size is accepted and the owner ignored, where Bukkit requires a multiple of 9 from 9 to
     * 54 and keeps the holder.
     */
    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new StandInInventory(size, title); }

    @Override
    public ConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public int broadcast(String message, String permission) {
        List<StandInPlayer> receivers = getOnlinePlayers().stream().filter(player -> player.hasPermission(permission)).collect(Collectors.toList());
        receivers.forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
        return receivers.size();
    }

    /**
     * No aliases and an exact, case-sensitive name, where Bukkit also resolves aliases.
     */
    @Override
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
}
