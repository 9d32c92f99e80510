/*
 * Changes the lore of one ItemStack through chained calls. Each method writes the changed meta
 * back onto the stack passed to the constructor. toItemStack returns that same object, not a copy,
 * so the caller's original stack carries the edits too.
 */
package com.dorranix.voxlib.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackBuilder {

    private final ItemStack itemStack;

    public ItemStackBuilder(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStackBuilder removeAllLore() {
        ItemMeta meta = itemStack.getItemMeta();
        // Null lore leaves the item with no lore, so a later addLore starts from a fresh list.
        meta.setLore(null);
        itemStack.setItemMeta(meta);
        return this;
    }

    public ItemStackBuilder addLore(String line) {
        return addLore(List.of(line));
    }

    /**
     * Lines go after any lore the item already has.
     */
    public ItemStackBuilder addLore(List<String> lines) {
        ItemMeta meta = itemStack.getItemMeta();
        // With no lore yet, a new list is used, so the added lines become the whole lore.
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();
        lore.addAll(lines);
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        return this;
    }

    public ItemStack toItemStack() {
        return itemStack;
    }
}
