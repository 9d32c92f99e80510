package com.dorranix.voxlib.gui;

import org.bukkit.inventory.ItemStack;

/**
 * The modifier can be less than the item's amount. For PLACE_SOME the listener passes half the
 * cursor stack, rounded down, and for PLACE_ONE it passes 1.
 */
public interface ItemCollector {
    /**
     * Returns true if the given filter item should be removed from the player's inv
     *
     * Even if this item isn't added to the inventory, if true is returned, it will be
     * removed from the player's inventory
     * @param slot Slot in filter, if -1 the request is not from a slot spot on the inventory (default)
     * @param item item to try and add to the inventory
     * @param modifier modifier amount of the item to try and add (default determined by client click action)
     * @return true if it should be removed from the player's inv
     */
    boolean intakeItem(int slot, ItemStack item, int modifier);
}
