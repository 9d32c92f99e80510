/*
 * Tests SerializationHelper's string form and config form of one ItemStack that has a display
 * name, two lore lines and an enchantment, comparing each result with a freshly built copy.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.dorranix.voxlib.util.SerializationHelper;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** The binary NBT form needs ProtocolLib on a real server and is not run here. */
class SerializationHelperTest {

    /**
     * Built anew on each call, so every comparison is made with a stack that no serializer has
     * touched.
     */
    private static ItemStack blade() {
        ItemStack blade = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = blade.getItemMeta();
        meta.setDisplayName("Blade");
        meta.setLore(List.of("Old", "Sharp"));
        blade.setItemMeta(meta);
        blade.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
        return blade;
    }

    @Test
    void stringRoundTrip() {
        String text = SerializationHelper.serialize(blade());
        assertEquals(blade(), SerializationHelper.deserialize(text));
        // Malformed text gives null instead of throwing.
        assertNull(SerializationHelper.deserialize("item: [unclosed"));
    }

    @Test
    void configRoundTrip() throws Exception {
        YamlConfiguration out = new YamlConfiguration();
        // The config is saved and reloaded as text, so the round trip covers the YAML output and
        // not only the in-memory sections.
        SerializationHelper.serializeToConfig(out, "items.blade", blade());
        YamlConfiguration in = new YamlConfiguration();
        in.loadFromString(out.saveToString());
        assertEquals(blade(), SerializationHelper.deserializeFromConfig(in, "items.blade"));
        // A path with nothing stored gives null.
        assertNull(SerializationHelper.deserializeFromConfig(in, "items.bow"));
        // A path holding the string form is read too, so deserializeFromConfig accepts both ways
        // of storing an item.
        in.set("items.text", SerializationHelper.serialize(blade()));
        assertEquals(blade(), SerializationHelper.deserializeFromConfig(in, "items.text"));
    }
}
