package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/* Stand-in for Paper 1.20.4's API (see README): only what AndiesEssentials calls. */
public class PrepareAnvilEvent extends InventoryEvent {
    private ItemStack result;

    public PrepareAnvilEvent(InventoryView inventory, ItemStack result) {
        super(inventory);
        this.result = result;
    }

    @Override
    public AnvilInventory getInventory() { return (AnvilInventory) super.getInventory(); }

    public ItemStack getResult() { return result; }

    public void setResult(ItemStack result) { this.result = result; }
}
