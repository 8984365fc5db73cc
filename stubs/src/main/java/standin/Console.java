package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import me.almerex.worldsvault.WorldsVault;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerRespawnEvent.RespawnFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in (see README) for a Paper server: worlds "world" and "world_the_end", the WorldsVault stand-in and then the
 * plug-in of the plugin.yml on the class path, with data folders under plugins/NAME of the given folder. Reads one
 * action a line (the README lists them) and prints what each player and the console receive, with the section sign
 * shown as &amp;.
 */
public class Console {
    private final List<String> printed = new ArrayList<>();
    private final boolean echo;
    private final StandInServer server;

    public Console(File folder, boolean withWorldsVault) throws Exception {
        this(folder, withWorldsVault, false);
    }

    private Console(File folder, boolean withWorldsVault, boolean echo) throws Exception {
        this.echo = echo;
        server = new StandInServer(folder, this::print);
        Bukkit.setServer(server);
        server.worlds.put("world", new StandInWorld("world", World.Environment.NORMAL));
        server.worlds.put("world_the_end", new StandInWorld("world_the_end", World.Environment.THE_END));
        if (withWorldsVault) {
            server.load(new WorldsVault(), Map.of("name", "WorldsVault", "version", "1.0", "main", WorldsVault.class.getName()));
        }
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            Map<String, Object> yml = new Yaml().load(in);
            server.load((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance(), yml);
        }
        server.scheduler.awaitAsync();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File(args.length > 0 ? args[0] : "."), true, true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line = in.readLine();
        while (line != null && !line.trim().equals("stop")) {
            console.run(line);
            line = in.readLine();
        }
        console.run("stop");
    }

    private void print(String line) {
        synchronized (printed) {
            printed.add(line.replace('\u00A7', '&'));
            if (echo) {
                System.out.println(printed.get(printed.size() - 1));
            }
        }
    }

    /** Everything printed since the server started. */
    public List<String> printed() {
        synchronized (printed) {
            return new ArrayList<>(printed);
        }
    }

    /** Carries out one action and returns the lines it printed. */
    public synchronized List<String> run(String line) {
        int start = printed().size();
        try {
            act(line.stripLeading(), line.trim().split(" +"));
            server.scheduler.awaitAsync();
        } catch (Exception exception) {
            print("[console error] " + exception);
        }
        List<String> lines = printed();
        return lines.subList(start, lines.size());
    }

    private static String rest(String line, int words) {
        String[] parts = line.split(" +", words + 1);
        return parts.length > words ? parts[words] : "";
    }

    private void act(String line, String[] w) {
        switch (w[0]) {
            case "join":
                server.join(w[1]);
                return;
            case "op":
                server.known(w[1]).op = true;
                return;
            case "perm":
                server.known(w[1]).granted.add(w[2]);
                return;
            case "rename":
                server.rename(w[1], w[2]);
                return;
            case "console":
                server.dispatch(server.console, rest(line, 1).trim());
                return;
            case "setblock":
                Block block = world(w[1]).getBlockAt((int) Math.floor(Double.parseDouble(w[2])), (int) Math.floor(Double.parseDouble(w[3])), (int) Math.floor(Double.parseDouble(w[4])));
                block.setType(material(w[5]));
                if (w.length > 6) {
                    ((Sign) block).setLine(0, rest(line, 6).trim());
                }
                print("[server] " + w[1] + " " + w[2] + " " + w[3] + " " + w[4] + " is now " + block.getType());
                return;
            case "tick":
                server.scheduler.tick(Integer.parseInt(w[1]));
                return;
            case "status":
                status(server.known(w[1]));
                return;
            case "stop":
                List<Plugin> plugins = new ArrayList<>(server.pluginManager.plugins.values());
                for (int i = plugins.size() - 1; i >= 0; i--) {
                    server.pluginManager.disablePlugin(plugins.get(i));
                }
                print("[server] stopped");
                return;
            default:
                playerAction(line, w);
        }
    }

    private void playerAction(String line, String[] w) {
        StandInPlayer player = (StandInPlayer) server.getPlayerExact(w[0]);
        if (player == null || w.length < 2) {
            throw new IllegalArgumentException("no player " + w[0] + " online, or no action (see README)");
        }
        if (w[1].startsWith("/")) {
            server.dispatch(player, rest(line, 1).trim());
            return;
        }
        switch (w[1]) {
            case "quit":
                server.quit(player);
                return;
            case "tab":
                String text = rest(line, 2);
                print("[" + player.getName() + " tab] " + String.join(", ", server.tabComplete(player, text.contains(" ") ? text : text + " ")));
                return;
            case "chat":
                chat(player, rest(line, 2));
                return;
            case "move":
                move(player, new Location(w.length > 5 ? world(w[5]) : player.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                        player.getLocation().getYaw(), player.getLocation().getPitch()));
                return;
            case "click":
                Block block = player.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
                return;
            case "level":
                int oldLevel = player.level;
                player.level = Integer.parseInt(w[2]);
                server.pluginManager.callEvent(new PlayerLevelChangeEvent(player, oldLevel, player.level));
                return;
            // The respawn follows the death at once and no death message goes out, where a real
            // server waits for the client to ask to respawn.
            case "die":
                player.lastDeathLocation = player.getLocation();
                server.pluginManager.callEvent(new PlayerDeathEvent(player));
                player.print(" died", player.getLocation().toString());
                respawn(player, EnumSet.noneOf(RespawnFlag.class));
                return;
            case "leave-end":
                respawn(player, EnumSet.of(RespawnFlag.END_PORTAL));
                return;
            case "hold":
                ItemStack held = item(w[2], w.length > 3 ? w[3] : "1");
                held.setDurability(w.length > 4 ? Short.parseShort(w[4]) : 0);
                player.inventory.setItemInMainHand(held);
                return;
            case "put":
                if (player.openView == null) {
                    throw new IllegalArgumentException(player.getName() + " has no open inventory");
                }
                player.openView.getTopInventory().addItem(item(w[2], w.length > 3 ? w[3] : "1"));
                return;
            case "close":
                player.closeInventory();
                return;
            case "anvil":
                anvil(player, rest(line, 2));
                return;
            default:
                throw new IllegalArgumentException("unknown action " + w[1] + " (see README)");
        }
    }

    private World world(String name) {
        World world = server.getWorld(name);
        if (world == null) {
            throw new IllegalArgumentException("no world " + name);
        }
        return world;
    }

    private static Material material(String name) {
        Material material = Material.matchMaterial(name);
        if (material == null) {
            throw new IllegalArgumentException("no material " + name + " in the stand-in");
        }
        return material;
    }

    private static ItemStack item(String name, String amount) { return new ItemStack(material(name), Integer.parseInt(amount)); }

    private void chat(StandInPlayer player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, Set.copyOf(server.getOnlinePlayers()));
        server.pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            String formatted = String.format(event.getFormat(), player.getName(), event.getMessage());
            event.getRecipients().forEach(recipient -> recipient.sendMessage(formatted));
            server.console.sendMessage(formatted);
        }
    }

    /** A move that a listener cancels, or answers with a teleport, does not happen; stepping on a pressure plate presses it. */
    private void move(StandInPlayer player, Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
        int teleports = player.teleports;
        server.pluginManager.callEvent(event);
        if (event.isCancelled() || player.teleports != teleports) {
            return;
        }
        player.location = event.getTo();
        Block block = player.location.getBlock();
        if (Tag.PRESSURE_PLATES.isTagged(block.getType())) {
            PlayerInteractEvent interact = new PlayerInteractEvent(player, Action.PHYSICAL, block);
            server.pluginManager.callEvent(interact);
            print("[server] the pressure plate under " + player.getName() + (interact.isCancelled() ? " stays up" : " is pressed"));
        }
    }

    private void respawn(StandInPlayer player, Set<RespawnFlag> flags) {
        player.health = player.maxHealth;
        player.foodLevel = 20;
        // Listeners are always offered the spawn of world, even for a player with a bed or respawn
        // anchor, which a real server would offer instead.
        PlayerRespawnEvent event = new PlayerRespawnEvent(player, server.worlds.get("world").getSpawnLocation(), flags);
        server.pluginManager.callEvent(event);
        player.location = event.getRespawnLocation();
        player.print(" respawned", player.location.toString());
    }

    private void anvil(StandInPlayer player, String renameText) {
        ItemStack held = player.inventory.getItemInMainHand();
        StandInInventory anvil = new StandInInventory(3, "Repair & Name");
        anvil.setContents(new ItemStack[] {held});
        anvil.renameText = renameText;
        // The result is always the held item with the rename text as its display name, with no
        // second slot and no cost, where a real anvil computes the result and may leave it empty.
        ItemStack result = held.clone();
        ItemMeta meta = result.getItemMeta();
        meta.setDisplayName(renameText);
        result.setItemMeta(meta);
        PrepareAnvilEvent event = new PrepareAnvilEvent(player.view(anvil), result);
        server.pluginManager.callEvent(event);
        player.print(" anvil result", String.valueOf(event.getResult()));
    }

    private void status(StandInPlayer player) {
        String prefix = "[status " + player.getName() + "] ";
        print(prefix + (player.online ? "online" : "offline") + " at " + player.getLocation() + ", " + player.gameMode + ", health " + player.health + "/" + player.maxHealth
                + ", food " + player.foodLevel + ", level " + player.level);
        print(prefix + "flight " + player.allowFlight + ", invisible " + player.invisible + ", hidden from " + server.getOnlinePlayers().stream()
                .filter(other -> !other.canSee(player)).map(StandInPlayer::getName).collect(Collectors.toList())
                + ", vehicle " + (player.vehicle == null ? "none" : player.vehicle.getName()));
        print(prefix + "held " + player.inventory.getItemInMainHand() + ", inventory " + player.inventory + ", ender chest " + player.enderChest);
        print(prefix + "open inventory " + (player.openView == null ? "none" : player.openView.getTitle()) + ", tab list: " + player.playerListHeader + " | "
                + player.playerListName + " | " + player.playerListFooter);
    }
}
