/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL, PICKUP_HALF, PLACE_ALL, PLACE_SOME, PLACE_ONE, MOVE_TO_OTHER_INVENTORY
}
