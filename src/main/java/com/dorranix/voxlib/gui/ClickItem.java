package com.dorranix.voxlib.gui;

import org.bukkit.inventory.ItemStack;

/**
 * An item that can be setup as a view to enable filters, sorting, etc
 */
public interface ClickItem {
    /**
     * The stack shown in the view for this item.
     */
    ItemStack itemstack();

    /**
     * click event!
     * @param right true if right click
     * @param shift true if shift held with it
     */
    void click(boolean right, boolean shift);
}
