/*
 * Counts, removes and adds items that match an EssentialsItem's stack, comparing with isSimilar so
 * stack size is ignored. Removal first checks that the full amount is present, then walks the
 * slots in order, shrinking or emptying matching stacks. Adding splits the amount into stacks no
 * larger than the item's maximum stack size.
 */
package com.dorranix.voxlib.util;

import com.dorranix.voxlib.EssentialsItem;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryUtil {


    /**
     * The count to remove comes from the EssentialsItem itself.
     */
    public static boolean removeFromInventory(Inventory inventory, EssentialsItem essentialsItem) {
        return removeFromInventory(inventory, essentialsItem.getGenericItem(), essentialsItem.getAmount());
    }

    /**
     * Stops scanning as soon as the running total reaches amount; an amount of zero or less always
     * returns true.
     */
    public static boolean hasItems(Inventory inventory, EssentialsItem generic, int amount) {
        int amountHas = 0;
        for (ItemStack itemStack : inventory.getContents()) {
            if ((itemStack != null) && generic.getItemStack().isSimilar(itemStack)) {
                amountHas += itemStack.getAmount();
                if (amountHas >= amount) {
                    return true;
                }
            }
        }
        return amountHas >= amount;
    }

    public static boolean removeFromInventory(Inventory inventory, EssentialsItem generic, int amount) {
        if (!hasItems(inventory, generic, amount)) {
            return false;
        }

        for (ItemStack itemStack : inventory.getContents()) {
            if ((itemStack != null) && generic.getItemStack().isSimilar(itemStack)) {
                int itemAmount = itemStack.getAmount();

                // A stack larger than what remains absorbs the rest. Otherwise the stack is
                // emptied and the remainder carries to the next match.
                if (amount < itemAmount) {
                    itemStack.setAmount(itemAmount - amount);
                    return true;
                } else if (amount >= itemAmount) {
                    itemStack.setAmount(0);
                    itemStack.setType(Material.AIR);
                    amount -= itemAmount;

                    if (amount <= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Stacks added before a failed addItem stay in the inventory, so false can follow a partial
     * add. Example: 100 items with a max stack of 64 are added as 64, then 36.
     */
    public static boolean addToInventory(Inventory inventory, EssentialsItem generic, int amount) {
        ItemStack genericItemStack = generic.getItemStack();

        int maxSize = genericItemStack.getMaxStackSize();
        while (amount > 0) {
            int nextStackSize = maxSize;
            if (amount < nextStackSize) {
                nextStackSize = amount;
            }

            ItemStack toAdd = genericItemStack.clone();
            toAdd.setAmount(nextStackSize);

            boolean couldAdd = inventory.addItem(toAdd).isEmpty();
            if (!couldAdd) {
                return false;
            }
            amount -= nextStackSize;
        }
        return true;
    }

}
