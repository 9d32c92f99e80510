package com.dorranix.voxlib.gui;

import com.dorranix.voxlib.gui.listeners.InventoryGUIListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps each player's open GUI for one plugin, whose listener it creates.
 */
public class InventoryGUIManager {

    private final JavaPlugin plugin;
    private final Map<Player, InventoryGUI> guis = new HashMap<>();

    public InventoryGUIManager(JavaPlugin plugin){
        this.plugin = plugin;
        new InventoryGUIListener(plugin, this);
    }

    public JavaPlugin getPlugin(){
        return plugin;
    }

    /**
     * Draws the GUI's current view and opens its inventory for its player. It is recorded once
     * open, so the close of what the player had open before does not forget it.
     */
    public void open(InventoryGUI gui){
        gui.manager = this;
        gui.getCurrentView().draw();
        gui.getPlayer().openInventory(gui.getInventory());
        guis.put(gui.getPlayer(), gui);
    }

    public InventoryGUI getGUI(Player player){
        return guis.get(player);
    }

    public boolean hasOpen(Player player){
        return guis.containsKey(player);
    }

    public void remove(Player player){
        guis.remove(player);
    }

    /**
     * Closes the player's GUI inventory and forgets the GUI.
     */
    public void close(Player player){
        if(hasOpen(player)){
            player.closeInventory();
            remove(player);
        }
    }

    public void closeAll(){
        for(Player player : new ArrayList<>(guis.keySet())){
            close(player);
        }
    }
}
