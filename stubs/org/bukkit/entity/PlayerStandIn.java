/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryStandIn;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An online player of the stand-in, keeping the messages it was sent; removing it takes it offline. */
public class PlayerStandIn extends EntityStandIn implements Player {
    private final String name;
    private final PlayerInventory inventory = new InventoryStandIn.OfPlayer();
    private final Inventory crafting = new InventoryStandIn(5);
    private final List<String> messages = new ArrayList<>();
    private InventoryView openView;
    private ItemStack cursor;

    public PlayerStandIn(String name, Location location) {
        super(location);
        this.name = name;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public boolean isOnline() {
        return isValid();
    }

    /**
     * Does nothing in this stub; the server resends the player's inventory to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView != null ? openView : view(crafting);
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        // This stub fires no InventoryOpenEvent, so the open can't be cancelled. The server fires
        // one and returns null when it is cancelled.
        closeInventory();
        openView = view(top);
        return openView;
    }

    /** Fires InventoryCloseEvent for an open inventory, as the server does. */
    @Override
    public void closeInventory() {
        if (openView != null) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openView));
            openView = null;
        }
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    private InventoryView view(Inventory top) {
        return new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return top;
            }

            @Override
            public Inventory getBottomInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return PlayerStandIn.this;
            }
        };
    }
}
