/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
