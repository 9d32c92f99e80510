/*
 * Routes Bukkit inventory events to the InventoryGUI a player has open, through
 * InventoryGUIManager. The constructor registers the listener, so building one is enough to
 * activate it. Two handlers share each click: itemIntake at LOW priority runs before click at
 * default priority. Intake decisions are therefore made first, and click can still override them
 * because it does not ignore cancelled events. Chest-emulating GUIs only have shift-moves handled
 * by hand; other GUIs cancel clicks outside permitted bottom-inventory use and turn them into
 * onClick calls and intakeItem offers.
 */
package com.dorranix.voxlib.gui.listeners;

import com.dorranix.voxlib.gui.InventoryGUI;
import com.dorranix.voxlib.gui.InventoryGUIManager;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class InventoryGUIListener implements Listener {

    private final JavaPlugin plugin;
    private final InventoryGUIManager inventoryGUIManager;

    public InventoryGUIListener(JavaPlugin plugin, InventoryGUIManager inventoryGUIManager){
        this.plugin = plugin;
        this.inventoryGUIManager = inventoryGUIManager;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }


    @EventHandler
    public void disable(PluginDisableEvent event){
        // Only this plugin's own disable closes every GUI; other plugins disabling are ignored.
        if(event.getPlugin() == plugin){
            inventoryGUIManager.closeAll();
        }
    }

    @EventHandler
    public void logout(PlayerQuitEvent event){
        inventoryGUIManager.close(event.getPlayer());
    }

    /**
     * MONITOR runs after all other handlers. A GUI in a special interface keeps its session
     * through the close; otherwise onClose runs before the player is removed from the manager.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void close(InventoryCloseEvent event){
        if(!(event.getPlayer() instanceof Player)) return;
        Player p = (Player) event.getPlayer();
        InventoryGUI inventoryGUI = inventoryGUIManager.getGUI(p);
        if(inventoryGUI == null){
            return;
        }

        if(inventoryGUI.inSpecialInterface()){
            return;
        }

        inventoryGUI.onClose();

        // Resends the client inventory only if the manager still counts the player as having a GUI
        // open at this point.
        if(inventoryGUIManager.hasOpen(p)){
            p.updateInventory();
        }

        inventoryGUIManager.remove(p);
    }



    @EventHandler
    public void click(InventoryClickEvent event){
        if(!(event.getWhoClicked() instanceof Player)){
            return;
        }
        Player p = (Player) event.getWhoClicked();
        if(inventoryGUIManager == null){
            return;
        }

        if(!inventoryGUIManager.hasOpen(p)){
            return;
        }
        InventoryGUI inventoryGUI = inventoryGUIManager.getGUI(p);
        if(inventoryGUI == null){
            return;
        }
        // Chest-emulating GUIs let vanilla handle every click except shift-moves, which are done
        // by hand between the GUI and the player's inventory.
        if(inventoryGUI.emulateNormalChest()){
            if(event.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY){
                Inventory fromInventory = event.getClickedInventory();
                Inventory toInventory;
                if(event.getClickedInventory().equals(inventoryGUI.getInventory())){
                    toInventory = inventoryGUI.getPlayer().getInventory();
                } else {
                    toInventory = inventoryGUI.getInventory();
                }
                ItemStack currentItem = event.getCurrentItem();
                if(currentItem == null || currentItem.getType() == Material.AIR){
                    return;
                }
                // The source slot is emptied before adding to the target, and leftovers go back
                // into the source inventory wherever they fit: 64 items with room for 40 leave 24
                // returned.
                event.setCancelled(true);
                fromInventory.setItem(event.getSlot(), new ItemStack(Material.AIR));
                Map<Integer, ItemStack> couldNotStore = toInventory.addItem(currentItem);
                // put back whatever didn't fit in the target inventory
                for(Map.Entry<Integer, ItemStack> integerItemStackEntry : couldNotStore.entrySet()){
                    ItemStack couldntItem = integerItemStackEntry.getValue();
                    fromInventory.addItem(couldntItem);
                }
            }
            return;
        }

        // Interaction-locked GUIs swallow every click.
        if(inventoryGUI.isDisallowInteraction()){
            event.setCancelled(true);
            return;
        }
        // setCancelled(false) undoes a cancel by earlier handlers, so bottom inventory clicks act
        // normally. Shift-clicks keep what itemIntake decided.
        if(event.getClickedInventory() != null && p.getInventory() != null
                && event.getClickedInventory().equals(p.getInventory()) && inventoryGUI.allowBottomInventoryManipulation()){
            if(event.getAction() != InventoryAction.MOVE_TO_OTHER_INVENTORY){
                event.setCancelled(false);
            }
            return;
        }
        // Any remaining click is cancelled, and only its kind is passed on: PICKUP_HALF counts as
        // right, MOVE_TO_OTHER_INVENTORY as shift.
        event.setCancelled(true);
        boolean right = false;
        InventoryAction action = event.getAction();
        if(action == InventoryAction.PICKUP_HALF){
            right = true;
        }
        boolean shift = false;
        if(action == InventoryAction.MOVE_TO_OTHER_INVENTORY){
            shift = true;
        }
        // Only clicks in the GUI's own inventory reach its items.
        if(inventoryGUI.getInventory().equals(event.getClickedInventory())){
            inventoryGUI.onClick(event.getSlot(), right, shift);
        }
        // The inventory refresh through UpdateInventoryTask runs even when the click landed
        // outside the GUI.
        InventoryGUI.UpdateInventoryTask.updateInv(p, inventoryGUI);
    }

    /**
     * Runs at LOW, before click, so items are offered to the GUI before click re-decides
     * cancellation.
     */
    @EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
    public void itemIntake(InventoryClickEvent event){
        if(event.isCancelled()) {
            return;
        }
        if(!(event.getWhoClicked() instanceof Player)){
            return;
        }
        Player p = (Player) event.getWhoClicked();
        if(!inventoryGUIManager.hasOpen(p)){
            return;
        }

        InventoryAction action = event.getAction();

        InventoryGUI inventoryGUI = inventoryGUIManager.getGUI(p);
        if(event.getClickedInventory() == null || inventoryGUI == null){
            return;
        }
        if(inventoryGUI.emulateNormalChest()){
            return;
        }
        if(inventoryGUI.isDisallowInteraction()){
            event.setCancelled(true);
            return;
        }

        // Bottom inventory clicks pass through when allowed, except shift-moves, which fall
        // through to be offered to the GUI.
        if(event.getClickedInventory().equals(p.getInventory()) && inventoryGUI.allowBottomInventoryManipulation()){
            if(event.getAction() != InventoryAction.MOVE_TO_OTHER_INVENTORY){
                event.setCancelled(false);
                return;
            }
        }
        event.setCancelled(true);

        // Every non-active slot other than the clicked one is emptied into the player's inventory;
        // what does not fit stays in its slot.
        if(event.getClickedInventory().equals(inventoryGUI.getInventory())){ // return stray items in the GUI to the player
            Inventory clicked = event.getClickedInventory();
            boolean update = false;
            for(int slot = 0; slot < clicked.getSize(); slot++){
                if(slot == event.getSlot()){
                    continue;
                }
                // Active item slots are the values of getActiveItems.
                if(inventoryGUI.getCurrentView().getActiveItems().containsValue(slot)){
                    continue; // active item, don't mess with it
                }
                ItemStack atSlot = clicked.getItem(slot);
                if(atSlot != null && atSlot.getType() != Material.AIR){
                    Map<Integer, ItemStack> couldNotStore = p.getInventory().addItem(atSlot);
                    // addItem keys leftovers by argument index, so with a single stack the
                    // remainder sits under key 0.
                    clicked.setItem(slot, couldNotStore.isEmpty() ? new ItemStack(Material.AIR) : couldNotStore.get(0));
                    update = true;
                }
            }
            if(update) {
                p.updateInventory();
            }
        }

        if(action == InventoryAction.PLACE_ALL || action == InventoryAction.PLACE_SOME || action == InventoryAction.PLACE_ONE){
            ItemStack onCursor = event.getCursor();
            if(onCursor == null || onCursor.getType() == Material.AIR){
                return;
            }
            // Placements in the bottom inventory stay cancelled without an offer.
            if(event.getClickedInventory().equals(inventoryGUI.getInventory())){
                //filter
                int slot = event.getSlot();
                int amount;
                // The offered amount depends on the action: a 15-item cursor offers 15 for
                // PLACE_ALL, 7 for PLACE_SOME by integer halving, and 1 for PLACE_ONE.
                if(action == InventoryAction.PLACE_ALL){
                    amount = onCursor.getAmount();
                } else if(action == InventoryAction.PLACE_SOME){
                    amount = onCursor.getAmount() / 2;
                } else {
                    amount = 1;
                }
                boolean takeAll = inventoryGUI.intakeItem(slot, onCursor, amount);
                // A true answer clears the whole cursor, whatever amount was offered.
                if(takeAll){
                    p.setItemOnCursor(new ItemStack(Material.AIR));
                }

            }
        } else if(action == InventoryAction.MOVE_TO_OTHER_INVENTORY){
            ItemStack itemStack = event.getCurrentItem();
            if(itemStack == null || itemStack.getType() == Material.AIR){
                return;
            }
            Inventory clicked = event.getClickedInventory();
            if(p.getOpenInventory() == null){
                return;
            }
            // only shift clicks from the bottom inventory into this GUI
            if(!clicked.equals(p.getOpenInventory().getBottomInventory()) || !p.getOpenInventory().getTopInventory().equals(inventoryGUI.getInventory())){
                return;
            }
            int amount = itemStack.getAmount();
            // Slot -1 marks a shift-click offer rather than a placement on a GUI slot.
            boolean takeAll = inventoryGUI.intakeItem(-1, itemStack, amount);
            if(takeAll){
                int slot = event.getSlot();
                // The source slot is cleared now and again one tick later, after the event has
                // finished, followed by an inventory resend if the player is still online.
                p.getInventory().setItem(slot, new ItemStack(Material.AIR));
                try {
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            if(p.isOnline()){
                                p.getInventory().setItem(slot, new ItemStack(Material.AIR));
                                p.updateInventory();
                            }
                        }
                    }.runTaskLater(plugin, 1L);
                } catch (Exception ignored){}
            }

        } else {
            // Every other action stays cancelled.
            event.setCancelled(true);
        }
    }

}
