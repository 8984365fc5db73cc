package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in (see README) for inventories: slots of item stacks; slot 0 is a player's main hand, and an anvil keeps its rename text. */
public class StandInInventory implements PlayerInventory, AnvilInventory {
    final String title;
    private final ItemStack[] items;
    String renameText = "";

    StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() { return items.length; }

    @Override
    public ItemStack[] getContents() { return items.clone(); }

    /**
     * Entries past this inventory's size are dropped silently, where Bukkit throws.
     */
    @Override
    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++) {
            items[i] = i < contents.length ? contents[i] : null;
        }
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack item : items) {
            if (item != null && !item.getType().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each stack fills the first empty slot whole, where Bukkit merges it with similar stacks and
     * respects the max stack size.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int slot = 0;
            while (slot < items.length && items[slot] != null && !items[slot].getType().isEmpty()) {
                slot++;
            }
            if (slot < items.length) {
                items[slot] = stacks[i];
            } else {
                leftover.put(i, stacks[i]);
            }
        }
        return leftover;
    }

    /**
     * Always reads slot 0, not the player's selected hotbar slot.
     */
    @Override
    public ItemStack getItemInMainHand() { return items[0] != null ? items[0] : new ItemStack(Material.AIR); }

    @Override
    public void setItemInMainHand(ItemStack item) { items[0] = item; }

    @Override
    public String getRenameText() { return renameText; }

    @Override
    public String toString() {
        List<String> stacks = new ArrayList<>();
        for (ItemStack item : items) {
            if (item != null && !item.getType().isEmpty()) {
                stacks.add(item.toString());
            }
        }
        return stacks.toString();
    }
}
