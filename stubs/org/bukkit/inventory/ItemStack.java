/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.ItemMetaStandIn;

/**
 * Keeps type, amount, damage, meta and a separate enchantment map, unlike Bukkit, whose ItemStack
 * stores enchantments in its ItemMeta; so enchanting here leaves hasItemMeta false, and
 * getItemMeta carries no enchantments.
 */
public class ItemStack implements Cloneable, ConfigurationSerializable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    public boolean containsEnchantment(Enchantment ench) {
        return enchantments.containsKey(ench);
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return enchantments.getOrDefault(ench, 0);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        enchantments.put(ench, level);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy: changes reach the stack only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta != null ? meta.clone() : new ItemMetaStandIn();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Every meta is accepted and true is returned, whereas Bukkit returns false when the meta
        // does not apply to the material.
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    private ItemMeta metaOrEmpty() {
        return meta != null ? meta : new ItemMetaStandIn();
    }

    /** Equal in all but the amount. */
    public boolean isSimilar(ItemStack stack) {
        return stack != null && stack.type == type && stack.durability == durability
                && stack.metaOrEmpty().equals(metaOrEmpty()) && stack.enchantments.equals(enchantments);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemStack stack && stack.amount == amount && isSimilar(stack);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, metaOrEmpty(), enchantments);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.setItemMeta(meta);
        copy.enchantments = new LinkedHashMap<>(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + "}";
    }

    @Override
    public Map<String, Object> serialize() {
        // The keys differ from Bukkit, which writes a data version and a single meta entry instead
        // of name, lore and enchantments, and leaves out amount when it is 1.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        map.put("damage", (int) durability);
        if (meta != null && meta.hasDisplayName()) {
            map.put("name", meta.getDisplayName());
        }
        if (meta != null && meta.hasLore()) {
            map.put("lore", meta.getLore());
        }
        Map<String, Object> enchants = new LinkedHashMap<>();
        enchantments.forEach((ench, level) -> enchants.put(ench.getName(), level));
        map.put("enchantments", enchants);
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> args) {
        ItemStack stack = new ItemStack(Material.valueOf((String) args.get("type")),
                ((Number) args.get("amount")).intValue(), ((Number) args.get("damage")).shortValue());
        if (args.containsKey("name") || args.containsKey("lore")) {
            ItemMeta itemMeta = stack.getItemMeta();
            itemMeta.setDisplayName((String) args.get("name"));
            itemMeta.setLore((List<String>) args.get("lore"));
            stack.setItemMeta(itemMeta);
        }
        ((Map<String, Object>) args.get("enchantments")).forEach((name, level) ->
                stack.addUnsafeEnchantment(Enchantment.getByName(name), ((Number) level).intValue()));
        return stack;
    }
}
