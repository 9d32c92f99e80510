/*
 * Drives InventoryGUI and InventoryGUIManager by firing InventoryClickEvents on a ServerStandIn
 * with one player. The tests check which clicks are cancelled, which reach ClickItems or an
 * ItemCollector view, and where stacks end up. Each test builds a GUI, fills an InventoryView with
 * ClickItems by slot, sets it as the current view and opens the GUI through the manager. Redraws
 * after a click only show after server.tick, so tests tick before reading new stacks. Anonymous
 * subclasses each switch one option: locked interaction, a locked bottom inventory, chest
 * emulation or a special interface.
 */
package com.dorranix.voxlib;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.gui.ClickItem;
import com.dorranix.voxlib.gui.InventoryGUI;
import com.dorranix.voxlib.gui.InventoryGUIManager;
import com.dorranix.voxlib.gui.InventoryView;
import com.dorranix.voxlib.gui.ItemCollector;
import com.dorranix.voxlib.gui.clickitems.PaginatedClickItem;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.entity.PlayerStandIn;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InventoryGUITest {

    @TempDir
    Path folder;
    private ServerStandIn server;
    private PlayerStandIn player;
    private JavaPlugin plugin;
    private InventoryGUIManager manager;

    @BeforeEach
    void start() {
        server = ServerStandIn.start();
        player = server.addPlayer("shopper");
        // The manager is built on this plugin, and the last test disables it to check that the
        // manager lets go of every open GUI.
        plugin = server.loadPlugin(new JavaPlugin() {}, "Shop", folder.toFile());
        manager = new InventoryGUIManager(plugin);
    }

    /**
     * Sets the view before the manager opens the GUI, so the view's items are already drawn when a
     * test reads the inventory right after opening.
     */
    private InventoryGUI open(InventoryGUI gui, InventoryView view) {
        gui.setCurrentView(view);
        manager.open(gui);
        return gui;
    }

    private InventoryGUI open(InventoryGUI gui) {
        // A GUI opened without a view of its own gets an empty view over its inventory.
        return open(gui, new InventoryView(gui.getInventory()));
    }

    /**
     * The event is built on the player's open view; inventory picks the clicked side (the GUI's
     * inventory for the top, the player's for the bottom), and the returned event lets a test read
     * isCancelled.
     */
    private InventoryClickEvent click(Inventory inventory, int slot, InventoryAction action) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), inventory, slot, action);
        server.callEvent(event);
        return event;
    }

    /** Keeps its clicks, and shows one more chest than it has had. */
    static class CountingItem implements ClickItem {
        /**
         * Each entry is "right/shift", so a plain left click records "false/false" and a shift
         * left click "false/true".
         */
        final List<String> clicks = new ArrayList<>();

        public ItemStack itemstack() {
            // The amount grows with each click, which makes a redraw visible: 1 chest before any
            // click, 2 after one.
            return new ItemStack(Material.CHEST, clicks.size() + 1);
        }

        public void click(boolean right, boolean shift) {
            clicks.add(right + "/" + shift);
        }
    }

    /**
     * A view that also takes in items, so a test can read back which slot and modifier the GUI
     * passed for each stack offered to it.
     */
    static class Collector extends InventoryView implements ItemCollector {
        final List<Integer> taken = new ArrayList<>();

        Collector(Inventory inventory) {
            super(inventory);
        }

        /**
         * Returning true accepts every offer, which is why each placed stack leaves the cursor
         * empty in the collector test.
         */
        public boolean intakeItem(int slot, ItemStack item, int modifier) {
            taken.addAll(List.of(slot, modifier));
            return true;
        }
    }

    @Test
    void clickItemsGetClicksAndRedrawNextTick() {
        InventoryGUI gui = new InventoryGUI(player, 27, "Shop");
        InventoryView view = new InventoryView(gui.getInventory());
        CountingItem item = new CountingItem();
        view.setItem(4, item);
        open(gui, view);
        assertSame(gui.getInventory(), player.getOpenInventory().getTopInventory());

        // A click on a ClickItem is cancelled so its chest can't be taken, and the stack still
        // shows 1 until the next tick redraws it as 2.
        assertTrue(click(gui.getInventory(), 4, PICKUP_ALL).isCancelled());
        assertEquals(1, gui.getInventory().getItem(4).getAmount());
        server.tick(1);
        assertEquals(2, gui.getInventory().getItem(4).getAmount());
        // PICKUP_HALF counts as a right click and MOVE_TO_OTHER_INVENTORY as a shift click, as the
        // recorded list below shows.
        click(gui.getInventory(), 4, PICKUP_HALF);
        click(gui.getInventory(), 4, MOVE_TO_OTHER_INVENTORY);
        player.setItemOnCursor(new ItemStack(Material.APPLE));
        // Placing the apple on empty slot 5 is cancelled too, so the apple stays on the cursor,
        // and nothing is recorded because slot 5 holds no item.
        assertTrue(click(gui.getInventory(), 5, PLACE_ALL).isCancelled());
        assertEquals(List.of("false/false", "true/false", "false/true"), item.clicks);
        assertEquals(Material.APPLE, player.getItemOnCursor().getType());
    }

    @Test
    void switchedViewsKeepTheirStacks() {
        InventoryGUI gui = new InventoryGUI(player, 9, "Views");
        InventoryView first = new InventoryView(gui.getInventory());
        InventoryView second = new InventoryView(gui.getInventory());
        ItemStack apples = new ItemStack(Material.APPLE, 5);
        // This item returns the same apples object on every call, so the final check can compare
        // against it directly.
        second.setItem(7, new CountingItem() {
            public ItemStack itemstack() {
                return apples;
            }
        });
        first.setItem(2, new CountingItem());
        // The second setItem on slot 2 supplies the clicked item, whose click switches the GUI to
        // the second view.
        first.setItem(2, new CountingItem() {
            public ItemStack itemstack() {
                return new ItemStack(Material.GOLD_INGOT, 64);
            }

            public void click(boolean right, boolean shift) {
                gui.setCurrentView(second);
            }
        });
        open(gui, first);
        click(gui.getInventory(), 2, PICKUP_ALL);
        // The tick redraws from the second view, which has nothing at slot 2 and the apples at 7.
        server.tick(1);
        click(gui.getInventory(), 7, PICKUP_ALL);
        // Neither the gold from the first view nor the apples from the second may end up in the
        // player's 36 slots, although both were clicked with PICKUP_ALL.
        assertArrayEquals(new ItemStack[36], player.getInventory().getContents());
        assertNull(gui.getInventory().getItem(2));
        assertEquals(apples, gui.getInventory().getItem(7));
    }

    @Test
    void paginatedItemPagesItsLore() {
        InventoryGUI gui = new InventoryGUI(player, 9, "Book");
        InventoryView view = new InventoryView(gui.getInventory());
        ItemStack paper = new ItemStack(Material.PAPER);
        ItemMeta meta = paper.getItemMeta();
        meta.setLore(List.of("Base"));
        paper.setItemMeta(meta);
        // Two extra lore pages, "P1" and "P2", on top of the stack's own "Base" lore.
        PaginatedClickItem book = new PaginatedClickItem(view, paper, List.of(List.of("P1"), List.of("P2")), true) {};
        view.setItem(0, book);
        open(gui, view);
        String more = ChatColor.GRAY + "<shift + click to read more>";
        String back = ChatColor.GRAY + "<right click to go back>";

        // The base page keeps the stack's own lore and adds only the read-more hint, because there
        // is no page to go back to.
        assertEquals(List.of("Base", more), gui.getInventory().getItem(0).getItemMeta().getLore());
        click(gui.getInventory(), 0, MOVE_TO_OTHER_INVENTORY);
        // The first shift click shows page P1 with both hints.
        assertEquals(List.of("P1", more, back), gui.getInventory().getItem(0).getItemMeta().getLore());
        click(gui.getInventory(), 0, MOVE_TO_OTHER_INVENTORY);
        // Two more shift clicks reach P2, which drops the read-more hint as the last page; the
        // extra click there stays on P2.
        click(gui.getInventory(), 0, MOVE_TO_OTHER_INVENTORY);
        assertEquals(List.of("P2", back), gui.getInventory().getItem(0).getItemMeta().getLore());
        // A right click steps back one page, from P2 to P1.
        click(gui.getInventory(), 0, PICKUP_HALF);
        assertEquals(List.of("P1", more, back), gui.getInventory().getItem(0).getItemMeta().getLore());
        // With no pages left, itemstack() gives only the base lore without any hint, and no redraw
        // is needed because the item is read directly.
        book.setAdditionalLorePages(List.of());
        assertEquals(List.of("Base"), book.itemstack().getItemMeta().getLore());
    }

    @Test
    void disallowedInteractionCancelsEveryClick() {
        InventoryGUI gui = new InventoryGUI(player, 9, "Locked") {
            public boolean isDisallowInteraction() {
                return true;
            }
        };
        InventoryView view = new InventoryView(gui.getInventory());
        CountingItem item = new CountingItem();
        view.setItem(0, item);
        open(gui, view);
        // With interaction disallowed, even a click in the player's own inventory is cancelled,
        // and the GUI item's click handler is never reached.
        assertTrue(click(player.getInventory(), 0, PICKUP_ALL).isCancelled());
        assertTrue(click(gui.getInventory(), 0, PICKUP_ALL).isCancelled());
        assertTrue(item.clicks.isEmpty());
    }

    @Test
    void bottomClicksReachNoGUIItem() {
        open(new InventoryGUI(player, 9, "Plain"));
        // By default a plain pickup in the bottom inventory goes through, but a shift click that
        // would move that stack into the GUI is cancelled.
        assertFalse(click(player.getInventory(), 0, PICKUP_ALL).isCancelled());
        assertTrue(click(player.getInventory(), 0, MOVE_TO_OTHER_INVENTORY).isCancelled());

        InventoryGUI locked = new InventoryGUI(player, 9, "Locked") {
            public boolean allowBottomInventoryManipulation() {
                return false;
            }
        };
        InventoryView view = new InventoryView(locked.getInventory());
        CountingItem item = new CountingItem();
        view.setItem(0, item);
        open(locked, view);
        // With bottom manipulation turned off, that pickup is cancelled as well, and a click on
        // bottom slot 0 must not reach the ClickItem at GUI slot 0 even though the slot numbers
        // match.
        assertTrue(click(player.getInventory(), 0, PICKUP_ALL).isCancelled());
        assertTrue(item.clicks.isEmpty());
    }

    @Test
    void strayItemsStayWhenTheInventoryIsFull() {
        InventoryGUI gui = open(new InventoryGUI(player, 9, "Full"));
        // All 36 player slots are filled with full stacks of 64 dirt, so nothing more fits.
        for (int slot = 0; slot < 36; slot++) {
            player.getInventory().setItem(slot, new ItemStack(Material.DIRT, 64));
        }
        gui.getInventory().setItem(3, new ItemStack(Material.APPLE, 5));
        // The apples were put straight into GUI slot 3, outside any view, and must still be there
        // after a click.
        click(gui.getInventory(), 0, PICKUP_ALL);
        assertEquals(new ItemStack(Material.APPLE, 5), gui.getInventory().getItem(3));
    }

    @Test
    void collectorTakesPlacedAndShiftClickedStacks() {
        InventoryGUI gui = new InventoryGUI(player, 9, "Sell");
        Collector view = new Collector(gui.getInventory());
        open(gui, view);
        // Each place action offers 7 apples on slot 3 and expects the cursor to be emptied.
        for (InventoryAction action : List.of(PLACE_ALL, PLACE_SOME, PLACE_ONE)) {
            player.setItemOnCursor(new ItemStack(Material.APPLE, 7));
            click(gui.getInventory(), 3, action);
            assertEquals(Material.AIR, player.getItemOnCursor().getType());
        }
        player.getInventory().setItem(0, new ItemStack(Material.BREAD, 5));
        click(player.getInventory(), 0, MOVE_TO_OTHER_INVENTORY);
        assertNull(player.getInventory().getItem(0));
        // The taken list holds (slot, modifier) pairs: PLACE_ALL gives 3,7, PLACE_SOME 3,3,
        // PLACE_ONE 3,1, and the shift click from the bottom gives slot -1 with the bread's 5.
        assertEquals(List.of(3, 7, 3, 3, 3, 1, -1, 5), view.taken);
    }

    @Test
    void normalChestMovesShiftClickedStacks() {
        InventoryGUI gui = open(new InventoryGUI(player, 9, "Chest") {
            public boolean emulateNormalChest() {
                return true;
            }
        });
        gui.getInventory().setItem(2, new ItemStack(Material.APPLE, 5));
        // With chest emulation the shift click is still cancelled, but the 5 apples are moved
        // anyway, into the player's first slot, 0.
        assertTrue(click(gui.getInventory(), 2, MOVE_TO_OTHER_INVENTORY).isCancelled());
        assertNull(gui.getInventory().getItem(2));
        assertEquals(new ItemStack(Material.APPLE, 5), player.getInventory().getItem(0));
        // The reverse shift click puts them into GUI slot 0, the first empty one, not back into
        // slot 2.
        click(player.getInventory(), 0, MOVE_TO_OTHER_INVENTORY);
        assertEquals(new ItemStack(Material.APPLE, 5), gui.getInventory().getItem(0));
        // A plain pickup in an emulated chest is not cancelled.
        assertFalse(click(gui.getInventory(), 0, PICKUP_ALL).isCancelled());
    }

    @Test
    void closeQuitAndDisableForgetTheGUI() {
        open(new InventoryGUI(player, 9, "A"));
        // Closing the inventory removes the player's GUI from the manager, and so does quitting.
        player.closeInventory();
        assertFalse(manager.hasOpen(player));
        open(new InventoryGUI(player, 9, "B"));
        server.callEvent(new PlayerQuitEvent(player, "bye"));
        assertFalse(manager.hasOpen(player));

        InventoryGUI special = open(new InventoryGUI(player, 9, "C") {
            public boolean inSpecialInterface() {
                return true;
            }
        });
        // A GUI that reports a special interface stays registered after a close.
        player.closeInventory();
        assertSame(special, manager.getGUI(player));
        PlayerStandIn other = server.addPlayer("other");
        InventoryGUI otherGUI = open(new InventoryGUI(other, 9, "D"));
        // Disabling the manager's plugin drops the open GUIs of both players and closes them, so
        // the other player's top inventory is no longer the GUI's.
        server.disablePlugin(plugin);
        assertFalse(manager.hasOpen(player) || manager.hasOpen(other));
        assertNotSame(otherGUI.getInventory(), other.getOpenInventory().getTopInventory());
    }
}
