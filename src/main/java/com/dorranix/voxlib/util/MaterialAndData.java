/*
 * Pairs a material with a short data number and converts to and from blocks, items,
 * "MATERIAL:data" text and config maps. On items the number is stored as durability. equals and
 * hashCode use both fields, so instances can serve as map keys.
 */
package com.dorranix.voxlib.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.ItemStack;

public class MaterialAndData implements ConfigurationSerializable {

    private Material mat;
    private short data;

    public MaterialAndData(Material mat, short data) {
        this.mat = mat;
        this.data = data;
    }

    public Material getMat() {
        return mat;
    }

    public short getData() {
        return data;
    }

    public ItemStack getItemStack() {
        ItemStack itemStack = new ItemStack(mat);
        itemStack.setDurability(this.data);
        return itemStack;
    }

    public static MaterialAndData fromBlock(Block b) {
        Material mat = b.getType();
        // Block data is a byte, widened to short here.
        short data = b.getData();
        return new MaterialAndData(mat, data);
    }

    public static MaterialAndData fromItem(ItemStack item) {
        Material mat = item.getType();
        short data = item.getDurability();
        return new MaterialAndData(mat, data);
    }

    /**
     * Expects the toString form, e.g. "STONE:1". The name is case-sensitive, a missing colon
     * throws ArrayIndexOutOfBoundsException, and the short cast wraps large numbers: 70000 becomes
     * 4464.
     */
    public static MaterialAndData fromString(String in) {
        String[] split = in.split(":");
        Material mat = Material.valueOf(split[0]);
        short data = (short) Integer.parseInt(split[1]);
        return new MaterialAndData(mat, data);
    }

    @Override
    public String toString() {
        return this.mat.toString() + ":" + this.data;
    }

    /**
     * Reads both entries as strings, the form that serialize writes.
     */
    @SuppressWarnings("unused")
    public MaterialAndData(Map<String, Object> map) {
        this.mat = Material.valueOf((String) map.get("material"));
        this.data = (short) Integer.parseInt((String) map.get("data"));
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("material", this.mat.toString());
        // Data is stored as a string, which the map constructor's cast relies on.
        map.put("data", this.data + "");

        return map;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MaterialAndData that = (MaterialAndData) o;

        if (data != that.data) return false;
        return mat == that.mat;
    }

    @Override
    public int hashCode() {
        int result = mat.hashCode();
        // 31-based mix of both fields, consistent with equals.
        result = 31 * result + data;
        return result;
    }
}
