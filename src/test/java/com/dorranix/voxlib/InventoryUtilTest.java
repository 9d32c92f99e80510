/*
 * Tests how InventoryUtil counts, removes and adds items named by EssentialsItem strings, which
 * are resolved through the Essentials plugin loaded onto a ServerStandIn. Each test starts from a
 * 9-slot inventory holding 32 apples in slot 0, 10 stone in slot 1 and 16 apples in slot 2.
 */
package com.dorranix.voxlib;

import static com.dorranix.voxlib.util.InventoryUtil.*;
import static org.junit.jupiter.api.Assertions.*;

import com.earth2me.essentials.Essentials;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InventoryUtilTest {

    private final EssentialsItem apple = new EssentialsItem("apple 1");
    private Inventory inventory;

    @BeforeEach
    void start() {
        ServerStandIn.start().loadPlugin(new Essentials(), "Essentials", new File("target"));
        inventory = Bukkit.createInventory(null, 9, "Bag");
        inventory.setItem(0, new ItemStack(Material.APPLE, 32));
        inventory.setItem(1, new ItemStack(Material.STONE, 10));
        inventory.setItem(2, new ItemStack(Material.APPLE, 16));
    }

    @Test
    void removesAcrossStacks() {
        // 48 is the 32 plus 16 apples across two stacks, so asking for 49 fails.
        assertTrue(hasItems(inventory, apple, 48));
        assertFalse(hasItems(inventory, apple, 49));
        // Removing 40 empties slot 0 (32) and takes 8 from slot 2, leaving 8; the emptied slot
        // reads as AIR, not null.
        assertTrue(removeFromInventory(inventory, apple, 40));
        assertEquals(Material.AIR, inventory.getItem(0).getType());
        assertEquals(8, inventory.getItem(2).getAmount());
        // Without a count, the item's own 8 is removed, which uses up the last apples.
        assertTrue(removeFromInventory(inventory, new EssentialsItem("apple 8")));
        assertFalse(hasItems(inventory, apple, 1));
    }

    @Test
    void removesNothingWhenTooFew() {
        // Asking for more than the 48 held removes nothing from any stack.
        assertFalse(removeFromInventory(inventory, apple, 100));
        assertEquals(32, inventory.getItem(0).getAmount());
        assertEquals(16, inventory.getItem(2).getAmount());
    }

    @Test
    void addsInMaxSizedStacks() {
        // 100 bread goes into the first empty slots as one full stack of 64 and one of 36.
        assertTrue(addToInventory(inventory, new EssentialsItem("bread 1"), 100));
        assertEquals(new ItemStack(Material.BREAD, 64), inventory.getItem(3));
        assertEquals(new ItemStack(Material.BREAD, 36), inventory.getItem(4));
        // Swords don't stack, and only slots 5 to 8 are free, so 4 of the 5 fit; the call returns
        // false, yet slot 8 is still filled, so what fits is not rolled back.
        assertFalse(addToInventory(inventory, new EssentialsItem("diamond_sword 1"), 5));
        assertEquals(Material.DIAMOND_SWORD, inventory.getItem(8).getType());
    }
}
