/*
 * Fills placeholders in an item description string, then converts the result to an ItemStack
 * through ItemUtils.
 */
package com.dorranix.voxlib.util;

import com.dorranix.voxlib.ItemUtils;

import org.bukkit.inventory.ItemStack;

public class EssentialsItemBuilder {

    private String essentialsString;

    public EssentialsItemBuilder(String essentialsString) {
        this.essentialsString = essentialsString;
    }

    /**
     * Spaces in the replacement become underscores before every occurrence of the target is
     * replaced; returns this for chaining.
     */
    public EssentialsItemBuilder replace(String replace, String with) {
        with = with.replace(" ", "_");
        this.essentialsString = this.essentialsString.replace(replace, with);
        return this;
    }

    public ItemStack itemStack() {
        return ItemUtils.getFromEssentialsString(this.essentialsString);
    }
}
