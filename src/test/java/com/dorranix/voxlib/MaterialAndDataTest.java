/*
 * Tests MaterialAndData, a Material with a short data value, in its text, item stack, block and
 * YAML forms, using STONE with data 3 throughout.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.util.MaterialAndData;

import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.block.BlockStandIn;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MaterialAndDataTest {

    private final MaterialAndData stone = new MaterialAndData(Material.STONE, (short) 3);

    @Test
    void stringItemAndBlockForms() {
        // The text form is NAME:data.
        assertEquals("STONE:3", stone.toString());
        assertEquals(stone, MaterialAndData.fromString("STONE:3"));
        // Parsing needs the exact upper-case name: a lower-case name throws
        // IllegalArgumentException, and a string without a colon throws
        // ArrayIndexOutOfBoundsException.
        assertThrows(IllegalArgumentException.class, () -> MaterialAndData.fromString("stone:3"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> MaterialAndData.fromString("STONE"));
        // The item form always has amount 1, and fromItem ignores the amount, 9 here.
        assertEquals(new ItemStack(Material.STONE, 1, (short) 3), stone.getItemStack());
        assertEquals(stone, MaterialAndData.fromItem(new ItemStack(Material.STONE, 9, (short) 3)));

        BlockStandIn block = (BlockStandIn) ServerStandIn.start().getWorld().getBlockAt(1, 2, 3);
        block.setType(Material.STONE);
        block.setData((byte) 3);
        assertEquals(stone, MaterialAndData.fromBlock(block));
    }

    @Test
    void yamlRoundTrip() throws Exception {
        YamlConfiguration out = new YamlConfiguration();
        // The object itself is stored, and it must come back as an equal MaterialAndData after
        // saving to text and loading again.
        out.set("floor", stone);
        YamlConfiguration in = new YamlConfiguration();
        in.loadFromString(out.saveToString());
        assertEquals(stone, in.get("floor"));
    }
}
