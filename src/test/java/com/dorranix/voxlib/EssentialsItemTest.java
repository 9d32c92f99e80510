/*
 * Checks EssentialsItem, which wraps an Essentials item string. Essentials is loaded into a new
 * ServerStandIn before each test because the strings are resolved through it. The tests cover the
 * stack it gives, its amount-free generic form, similarity to other stacks, description lines
 * merged into lore, a YAML round trip, and placeholder replacement in EssentialsItemBuilder.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.util.EssentialsItemBuilder;
import com.earth2me.essentials.Essentials;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EssentialsItemTest {

    @TempDir
    Path folder;
    private ServerStandIn server;

    @BeforeEach
    void start() {
        server = ServerStandIn.start();
        server.loadPlugin(new Essentials(), "Essentials", folder.toFile());
    }

    @Test
    void stringGivesTheStack() {
        // Underscores become spaces in name and lore, | separates lore lines, and &b becomes the
        // section-sign colour code.
        EssentialsItem item = new EssentialsItem("diamond_sword 3 name:&bOld_Blade lore:Sharp_edge|Heavy");
        ItemStack stack = item.getItemStack();
        assertEquals(Material.DIAMOND_SWORD, stack.getType());
        assertEquals(3, stack.getAmount());
        assertEquals("\u00a7bOld Blade", stack.getItemMeta().getDisplayName());
        assertEquals(List.of("Sharp edge", "Heavy"), stack.getItemMeta().getLore());
        assertEquals(3, item.getAmount());
        // The generic form always has amount 1, while the item itself keeps its 3.
        assertEquals(1, item.getGenericItem().getItemStack().getAmount());
        assertEquals("wool:14 1", new EssentialsItem("wool:14 4").getGenericItem().getEssentialsString());
        // genericWithDescription rewrites the description token as lore, so "description:W"
        // becomes "lore:W" with amount 1.
        assertEquals("wool:14 1 lore:W", new EssentialsItem("wool:14 4 description:W").genericWithDescription().getEssentialsString());
        // An unknown name gives a null stack, not an exception.
        assertNull(new EssentialsItem("nothing 1").getItemStack());
    }

    @Test
    void similarIgnoresAmountAndAnyMatchesAll() {
        ItemStack apples = new ItemStack(Material.APPLE, 2);
        // Similarity ignores amount but not meta, so a custom name breaks it. "any" matches every
        // stack.
        assertTrue(new EssentialsItem("apple 5").isSimilar(apples));
        assertFalse(new EssentialsItem("apple 5 name:Snack").isSimilar(apples));
        assertTrue(new EssentialsItem("any").isSimilar(apples));
    }

    @Test
    void descriptionLinesJoinTheLore() throws Exception {
        EssentialsItem item = new EssentialsItem("apple 5 lore:Fresh description:Apple");
        // There is no descriptions.txt yet, so the description token's own text "Apple" is
        // appended after the lore line "Fresh".
        DescriptionManager none = new DescriptionManager(server.loadPlugin(new JavaPlugin() {}, "Shop", folder.toFile()));
        assertEquals(List.of("Fresh", "Apple"), item.genericWithDescriptionStack(none).getItemMeta().getLore());

        Files.writeString(folder.resolve("descriptions.txt"), "#apple\nCrunchy\n");
        // A new DescriptionManager built after the file is written finds the #apple block, so
        // "Crunchy" replaces the literal "Apple". The generic stack has amount 1.
        ItemStack described = item.genericWithDescriptionStack(new DescriptionManager(server.getPlugin("Shop")));
        assertEquals(List.of("Fresh", "Crunchy"), described.getItemMeta().getLore());
        assertEquals(1, described.getAmount());
    }

    @Test
    void yamlRoundTrip() throws Exception {
        // The serializer is registered before both saving and loading, so the saved text carries
        // the essentials-item alias and loading gives back an equal EssentialsItem.
        SerializationUtil.registerSerialization();
        YamlConfiguration out = new YamlConfiguration();
        out.set("reward", new EssentialsItem("apple 5 name:Snack"));
        YamlConfiguration in = new YamlConfiguration();
        in.loadFromString(out.saveToString());
        assertTrue(out.saveToString().contains("essentials-item"));
        assertEquals(new EssentialsItem("apple 5 name:Snack"), in.get("reward"));
    }

    @Test
    void builderReplacesPlaceholders() {
        // The placeholder in the name token is replaced before the stack is built.
        ItemStack stack = new EssentialsItemBuilder("paper 1 name:%player%").replace("%player%", "Sir Bob").itemStack();
        assertEquals("Sir Bob", stack.getItemMeta().getDisplayName());
    }
}
