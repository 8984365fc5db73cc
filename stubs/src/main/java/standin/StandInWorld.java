package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

/** Stand-in (see README) for a world: no terrain, only the blocks that the console's "setblock" places. */
public class StandInWorld implements World {
    private final Map<String, StandInBlock> blocks = new HashMap<>();
    private final String name;
    private final Environment environment;
    private Location spawn;

    StandInWorld(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
        spawn = new Location(this, 0.5, 64, 0.5, 0, 0);
    }

    @Override
    public String getName() { return name; }

    @Override
    public Environment getEnvironment() { return environment; }

    @Override
    public Location getSpawnLocation() { return spawn; }

    @Override
    public boolean setSpawnLocation(Location location) {
        // Always succeeds, even for another world's location, unlike Bukkit, which returns false.
        spawn = location;
        return true;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new StandInBlock());
    }

    /** A world without terrain has nothing to load: every chunk is always there. */
    @Override
    public Chunk getChunkAt(Location location) { return () -> true; }
}
