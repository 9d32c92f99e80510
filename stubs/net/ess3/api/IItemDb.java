/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package net.ess3.api;

import org.bukkit.inventory.ItemStack;

public interface IItemDb {
    ItemStack get(String id, int quantity) throws Exception;
}
