/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    ItemFactory getItemFactory();

    Player getPlayer(String name);

    Player getPlayerExact(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
