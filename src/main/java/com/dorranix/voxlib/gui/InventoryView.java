package com.dorranix.voxlib.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.Inventory;

/**
 * The click items that one page of a GUI shows, each drawn at its slot of the GUI's inventory. A
 * plugin's view may also implement ItemCollector or BackEnabled.
 */
public class InventoryView {

    private final Inventory inventory;
    private final Map<ClickItem, Integer> activeItems = new LinkedHashMap<>();

    public InventoryView(Inventory inventory){
        this.inventory = inventory;
    }

    /**
     * Item to slot.
     */
    public Map<ClickItem, Integer> getActiveItems(){
        return activeItems;
    }

    /**
     * Records the item at the slot, in place of any item there; it shows when the view is drawn.
     */
    public void setItem(int slot, ClickItem item){
        activeItems.values().remove(slot);
        activeItems.put(item, slot);
    }

    /**
     * The click item at the slot, or null.
     */
    public ClickItem getItem(int slot){
        for(Map.Entry<ClickItem, Integer> entry : activeItems.entrySet()){
            if(entry.getValue() == slot){
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Redraws the item's slot.
     */
    public void update(ClickItem item){
        Integer slot = activeItems.get(item);
        if(slot != null){
            inventory.setItem(slot, item.itemstack());
        }
    }

    public void draw(){
        for(ClickItem item : activeItems.keySet()){
            update(item);
        }
    }
}
