package standin;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

/** Stand-in (see README) for a block; it is its own state, which for a sign holds the four lines. */
public class StandInBlock implements Block, Sign {
    private final String[] lines = {"", "", "", ""};
    private Material type = Material.AIR;

    @Override
    public Material getType() { return type; }

    @Override
    public void setType(Material type) { this.type = type; }

    @Override
    public BlockState getState() { return this; }

    @Override
    public String getLine(int index) { return lines[index]; }

    @Override
    public void setLine(int index, String line) { lines[index] = line; }
}
