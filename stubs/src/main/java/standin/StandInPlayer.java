package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.plugin.Plugin;

/** Stand-in (see README) for a player: what it receives is printed, its state is kept for "status". */
public class StandInPlayer implements Player {
    final Set<String> granted = new HashSet<>();
    final Set<Player> hiddenPlayers = new HashSet<>();
    final StandInInventory inventory = new StandInInventory(36, "Inventory");
    final StandInInventory enderChest = new StandInInventory(27, "Ender Chest");
    final StandInDataContainer data = new StandInDataContainer();
    private final StandInServer server;
    /** Kept when the account's name changes, as an online-mode server keeps it. */
    private final UUID uniqueId;
    String name;
    boolean online;
    boolean op;
    /** Counts teleports, so that a move that a listener answered with a teleport keeps it. */
    int teleports;
    Location location;
    GameMode gameMode = GameMode.SURVIVAL;
    double health = 20;
    double maxHealth = 20;
    int foodLevel = 20;
    int level;
    boolean allowFlight;
    boolean invisible;
    boolean canPickupItems = true;
    boolean collidable = true;
    boolean silent;
    Entity vehicle;
    Location lastDeathLocation;
    InventoryView openView;
    String playerListName;
    String playerListHeader;
    String playerListFooter;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        playerListName = name;
    }

    void print(String kind, String text) { server.out.accept("[" + name + kind + "] " + text); }

    @Override
    public void sendMessage(String message) { print("", message); }

    @Override
    public void sendActionBar(String message) { print(" action bar", message); }

    @Override
    public String getName() { return name; }

    @Override
    public UUID getUniqueId() { return uniqueId; }

    @Override
    public Player getPlayer() { return online ? this : null; }

    @Override
    public boolean hasPermission(String node) { return server.hasPermission(this, node); }

    @Override
    public boolean isOp() { return op; }

    @Override
    public Server getServer() { return server; }

    @Override
    public PersistentDataContainer getPersistentDataContainer() { return data; }

    /**
     * Returns the stored object rather than a copy as Bukkit does, and while riding returns the
     * vehicle's location.
     */
    @Override
    public Location getLocation() { return vehicle != null ? vehicle.getLocation() : location; }

    @Override
    public World getWorld() { return getLocation().getWorld(); }

    /** Fires PlayerTeleportEvent (cause PLUGIN) first; a teleport also leaves the vehicle. */
    @Override
    public boolean teleport(Location destination) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), destination, PlayerTeleportEvent.TeleportCause.PLUGIN);
        server.pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        vehicle = null;
        location = event.getTo();
        teleports++;
        print(" teleported", location.toString());
        return true;
    }

    @Override
    public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

    /**
     * Only another StandInPlayer can ride, where Bukkit accepts any entity.
     */
    @Override
    public boolean setPassenger(Entity passenger) {
        ((StandInPlayer) passenger).vehicle = this;
        return true;
    }

    @Override
    public Entity getVehicle() { return vehicle; }

    /**
     * True whenever not riding, where Bukkit reports whether the player actually stands on a
     * block.
     */
    @Override
    public boolean isOnGround() { return vehicle == null; }

    @Override
    public void setSilent(boolean flag) { silent = flag; }

    @Override
    public double getHealth() { return health; }

    /**
     * Takes any value, where Bukkit throws for health outside 0 to the maximum.
     */
    @Override
    public void setHealth(double health) { this.health = health; }

    /**
     * Every attribute, whatever the argument, reads and writes max health, and getValue ignores
     * modifiers.
     */
    @Override
    public AttributeInstance getAttribute(Attribute attribute) {
        return new AttributeInstance() {
            @Override
            public double getBaseValue() { return maxHealth; }

            @Override
            public void setBaseValue(double value) { maxHealth = value; }

            @Override
            public double getValue() { return maxHealth; }
        };
    }

    @Override
    public void setCollidable(boolean collidable) { this.collidable = collidable; }

    @Override
    public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }

    @Override
    public boolean getCanPickupItems() { return canPickupItems; }

    @Override
    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    @Override
    public boolean isInvisible() { return invisible; }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public Inventory getEnderChest() { return enderChest; }

    /**
     * Fires no InventoryOpenEvent, which Bukkit fires and lets listeners cancel.
     */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openView = view(inventory);
        print(" opened", openView.getTitle());
        return openView;
    }

    InventoryView view(Inventory inventory) {
        HumanEntity player = this;
        return new InventoryView() {
            @Override
            public Inventory getTopInventory() { return inventory; }

            @Override
            public HumanEntity getPlayer() { return player; }

            @Override
            public String getTitle() { return ((StandInInventory) inventory).title; }
        };
    }

    /**
     * Null when nothing is open, where Bukkit returns the player's own crafting view.
     */
    @Override
    public InventoryView getOpenInventory() { return openView; }

    @Override
    public void closeInventory() {
        if (openView != null) {
            server.pluginManager.callEvent(new InventoryCloseEvent(openView));
            openView = null;
        }
    }

    @Override
    public GameMode getGameMode() { return gameMode; }

    @Override
    public void setGameMode(GameMode mode) { gameMode = mode; }

    @Override
    public Location getLastDeathLocation() { return lastDeathLocation; }

    @Override
    public void setLastDeathLocation(Location location) { lastDeathLocation = location; }

    @Override
    public int getFoodLevel() { return foodLevel; }

    @Override
    public void setFoodLevel(int value) { foodLevel = value; }

    @Override
    public void setPlayerListHeader(String header) { playerListHeader = header; }

    @Override
    public void setPlayerListFooter(String footer) { playerListFooter = footer; }

    @Override
    public String getPlayerListName() { return playerListName; }

    @Override
    public void setPlayerListName(String name) { playerListName = name; }

    /**
     * No PlayerKickEvent is fired, so listeners cannot cancel the kick or change its message.
     */
    @Override
    public void kickPlayer(String message) {
        print(" kicked", message);
        server.quit(this);
    }

    @Override
    public void hidePlayer(Plugin plugin, Player player) {
        if (player != this) {
            hiddenPlayers.add(player);
        }
    }

    @Override
    public void showPlayer(Plugin plugin, Player player) { hiddenPlayers.remove(player); }

    @Override
    public boolean canSee(Player player) { return !hiddenPlayers.contains(player); }

    @Override
    public boolean getAllowFlight() { return allowFlight; }

    @Override
    public void setAllowFlight(boolean flight) { allowFlight = flight; }

    @Override
    public int getLevel() { return level; }

    @Override
    public void setLevel(int level) { this.level = level; }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) { print(" sound", sound + " volume " + volume + " pitch " + pitch); }

    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        print(" particles", count + " " + particle);
    }

    /**
     * Always null, where Bukkit gives the bed or respawn anchor location the player has set.
     */
    @Override
    public Location getBedSpawnLocation() { return null; }
}
