package com.dorranix.voxlib.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One player's GUI: an inventory showing the current view. A plugin's subclass overrides the
 * options and onClose.
 */
public class InventoryGUI {

    private final Player player;
    private final Inventory inventory;
    private InventoryView currentView;
    /**
     * Set when the manager opens this GUI.
     */
    InventoryGUIManager manager;

    public InventoryGUI(Player player, int size, String title){
        this.player = player;
        this.inventory = Bukkit.createInventory(null, size, title);
    }

    public Player getPlayer(){
        return player;
    }

    public Inventory getInventory(){
        return inventory;
    }

    public InventoryView getCurrentView(){
        return currentView;
    }

    /**
     * Empties the slots of the view it replaces and draws the new one.
     */
    public void setCurrentView(InventoryView currentView){
        if(this.currentView != null){
            for(int slot : this.currentView.getActiveItems().values()){
                inventory.setItem(slot, null);
            }
        }
        this.currentView = currentView;
        currentView.draw();
    }

    /**
     * Clicks the current view's item at the slot, if there is one.
     */
    public void onClick(int slot, boolean right, boolean shift){
        ClickItem clickItem = currentView.getItem(slot);
        if(clickItem != null){
            clickItem.click(right, shift);
        }
    }

    /**
     * Hands on to the current view when it is an ItemCollector; otherwise nothing is taken.
     */
    public boolean intakeItem(int slot, ItemStack item, int modifier){
        if(currentView instanceof ItemCollector){
            return ((ItemCollector) currentView).intakeItem(slot, item, modifier);
        }
        return false;
    }

    public void onClose(){
    }

    /**
     * True lets clicks act as in a plain chest, shift-clicks moving stacks between the inventories.
     */
    public boolean emulateNormalChest(){
        return false;
    }

    public boolean isDisallowInteraction(){
        return false;
    }

    public boolean allowBottomInventoryManipulation(){
        return true;
    }

    /**
     * True while the player is in another interface opened from this GUI, so its close keeps the GUI.
     */
    public boolean inSpecialInterface(){
        return false;
    }

    /**
     * Redraws a GUI's current view one tick after a click, while it is still its player's open GUI.
     */
    public static class UpdateInventoryTask extends BukkitRunnable {

        private final Player player;
        private final InventoryGUI gui;

        private UpdateInventoryTask(Player player, InventoryGUI gui){
            this.player = player;
            this.gui = gui;
        }

        public static void updateInv(Player player, InventoryGUI gui){
            new UpdateInventoryTask(player, gui).runTaskLater(gui.manager.getPlugin(), 1L);
        }

        @Override
        public void run(){
            if(gui.manager.getGUI(player) == gui){
                gui.getCurrentView().draw();
                player.updateInventory();
            }
        }
    }
}
