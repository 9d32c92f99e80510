/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package com.earth2me.essentials.api;

import org.bukkit.inventory.ItemStack;

public interface IItemDb {
    ItemStack get(String id, int quantity) throws Exception;
}
