/*
 * Checks crate entries parsed from Essentials item strings and the rolling of crate groups.
 * Essentials is loaded into a new ServerStandIn before each test, because item names are looked up
 * through its item database. Chances of 100 and 0 make every roll certain, so exact results can be
 * asserted.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.crate.CrateGroup;
import com.dorranix.voxlib.crate.CrateItem;
import com.earth2me.essentials.Essentials;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrateTest {

    @BeforeEach
    void start() {
        ServerStandIn.start().loadPlugin(new Essentials(), "Essentials", new File("target"));
    }

    private static CrateGroup group(int min, int max) throws Exception {
        YamlConfiguration config = new YamlConfiguration();
        // Four entries: apple and stone always hit, bread and diamond never do.
        config.loadFromString("rare:\n  minimum: " + min + "\n  maximum: " + max + "\n  items:\n"
                + "  - apple 2 chance:100\n  - bread 1 chance:0\n  - diamond 1 chance:0\n  - stone 3 chance:100\n");
        return CrateGroup.fromConfig(config.getConfigurationSection("rare"));
    }

    @Test
    void groupRollsCapsAndTopsUp() throws Exception {
        ItemStack apples = new ItemStack(Material.APPLE, 2);
        ItemStack stone = new ItemStack(Material.STONE, 3);
        // With minimum 1 and maximum 5, both sure hits come out. A maximum of 1 keeps only the
        // apples, the first hit. A minimum of 3 with two hits is topped up with one bread, the
        // next entry, not the diamond.
        assertEquals(List.of(apples, stone), group(1, 5).chanceItems());
        assertEquals(List.of(apples), group(0, 1).chanceItems());
        assertEquals(List.of(apples, stone, new ItemStack(Material.BREAD)), group(3, 5).chanceItems());
    }

    @Test
    void itemFromString() {
        // "chance:25" gives 0.25 and the amount 5 stays on one stack. Without a chance token the
        // chance is 0.
        CrateItem item = CrateItem.fromString("apple 5 chance:25");
        assertEquals(0.25, item.getChance());
        assertArrayEquals(new ItemStack[]{new ItemStack(Material.APPLE, 5)}, item.getItems());
        assertEquals(0, CrateItem.fromString("apple 5").getChance());
        // An amount of 100 stone is split into a full stack of 64 and the remaining 36.
        assertArrayEquals(new ItemStack[]{new ItemStack(Material.STONE, 64), new ItemStack(Material.STONE, 36)},
                CrateItem.fromString("stone 100").getItems());
    }

    @Test
    void unknownItemIsSkipped() throws Exception {
        // An unknown item name gives null. In a group that entry is dropped, so even with minimum
        // 2 only the one valid diamond comes out.
        assertNull(CrateItem.fromString("unobtainium 1 chance:50"));
        YamlConfiguration config = new YamlConfiguration();
        config.loadFromString("minimum: 2\nmaximum: 3\nitems:\n- diamond 1 chance:100\n- unobtainium 1 chance:100\n");
        assertEquals(List.of(new ItemStack(Material.DIAMOND)), CrateGroup.fromConfig(config).chanceItems());
    }

    @Test
    void matchingPreprocessorWins() {
        ItemStack gift = new ItemStack(Material.GOLD_INGOT, 7);
        // A preprocessor whose flag is true supplies the items itself. Strings it does not match,
        // such as "apple 1", are still parsed the normal way.
        CrateItem.addPreprocessor(s -> new CrateItem.PreprocessedCrateItem(s.startsWith("gift"), new ItemStack[]{gift}));
        assertArrayEquals(new ItemStack[]{gift}, CrateItem.fromString("gift chance:50").getItems());
        assertEquals(Material.APPLE, CrateItem.fromString("apple 1").getItems()[0].getType());
    }
}
