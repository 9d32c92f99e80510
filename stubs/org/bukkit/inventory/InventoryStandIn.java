/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** Slots of stacks; getContents hands out the held stacks themselves, as the server's mirrors do. */
public class InventoryStandIn implements Inventory {
    /** A player's own 36 slots. */
    public static class OfPlayer extends InventoryStandIn implements PlayerInventory {
        public OfPlayer() {
            super(36);
        }
    }

    private final ItemStack[] items;

    public InventoryStandIn(int size) {
        items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    /** Tops up similar stacks first, then fills empty slots, each up to the max stack size. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack stack = stacks[i];
            int amount = stack.getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < items.length && amount > 0; slot++) {
                    boolean empty = items[slot] == null || items[slot].getType() == Material.AIR;
                    if (pass == 0 ? empty || !items[slot].isSimilar(stack) : !empty) {
                        continue;
                    }
                    if (empty) {
                        items[slot] = stack.clone();
                        items[slot].setAmount(0);
                    }
                    int moved = Math.min(amount, Math.max(0, stack.getMaxStackSize() - items[slot].getAmount()));
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    amount -= moved;
                }
            }
            if (amount > 0) {
                ItemStack rest = stack.clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }
}
