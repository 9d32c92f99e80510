/*
 * Estimates melee damage from a simplified armor and enchantment model built on fixed per-item
 * tables. armorReductionAmount turns an armor array into the fraction of damage blocked, using
 * armor points plus Protection levels. getDamageToDo then scales a given damage by the part that
 * is not blocked and rounds the result. baseDamageAmount separately gives a weapon's base damage
 * plus a Sharpness bonus, and nothing here feeds it into the other two.
 */
package com.dorranix.voxlib.util;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public final class CombatUtil {
    private CombatUtil() {

    }

    /**
     * Reads the target's worn armor on each call and rounds the result, so it is always a whole
     * number held in a double. Example: 10 damage against armor blocking 0.36 gives round(0.64 ×
     * 10) = 6.
     */
    public static double getDamageToDo(double pluginDamage, LivingEntity beingDamaged) {
        EntityEquipment ee = beingDamaged.getEquipment();
        ItemStack[] armor = ee.getArmorContents();

        double armorReductionAmount = armorReductionAmount(armor);
        double multi = 1 - armorReductionAmount;
        return Math.round(multi * pluginDamage);
    }

    /**
     * A null hand, and any material not listed in the switch (non-tools included), keep base 1
     * before any Sharpness bonus. Example: an iron sword with Sharpness 2 gives 6 + 1.25 × 2 =
     * 8.5.
     */
    public static double baseDamageAmount(ItemStack hand) {
        int base = 1;

        if (hand != null) {
            switch (hand.getType()) {
                case WOODEN_SWORD:
                case GOLDEN_SWORD:
                    base = 5;
                    break;
                case WOODEN_AXE:
                case GOLDEN_AXE:
                    base = 4;
                    break;
                case WOODEN_PICKAXE:
                case GOLDEN_PICKAXE:
                    base = 3;
                    break;
                case WOODEN_SHOVEL:
                case GOLDEN_SHOVEL:
                    base = 2;
                    break;
                case STONE_SWORD:
                    base = 6;
                    break;
                case STONE_AXE:
                    base = 5;
                    break;
                case STONE_PICKAXE:
                    base = 4;
                    break;
                case STONE_SHOVEL:
                    base = 3;
                    break;
                case IRON_SWORD:
                    base = 6;
                    break;
                case IRON_AXE:
                    base = 5;
                    break;
                case IRON_PICKAXE:
                    base = 4;
                    break;
                case IRON_SHOVEL:
                    base = 3;
                    break;
                case DIAMOND_SWORD:
                    base = 6;
                    break;
                case DIAMOND_AXE:
                    base = 5;
                    break;
                case DIAMOND_PICKAXE:
                    base = 4;
                    break;
                case DIAMOND_SHOVEL:
                    base = 3;
                    break;
            }
        }
        double damage = base;
        // Sharpness adds 1.25 per level on top of the table value.
        if (hand != null && hand.containsEnchantment(Enchantment.DAMAGE_ALL)) {
            int level = hand.getEnchantmentLevel(Enchantment.DAMAGE_ALL);
            damage += 1.25 * level;
        }

        return damage;
    }

    /**
     * Each armor point blocks 4 percent, and Protection adds more on top, scaled down as armor
     * points rise. Items not in the table add no points. A null array returns 0.
     */
    public static double armorReductionAmount(ItemStack[] itemStacks) {
        if (itemStacks == null) {
            return 0D;
        }


        double amount = 0D;
        for (ItemStack itemStack : itemStacks) {
            if (itemStack != null) {
                switch (itemStack.getType()) {
                    case LEATHER_HELMET:
                        amount += 1D;
                        break;
                    case LEATHER_CHESTPLATE:
                        amount += 3D;
                        break;
                    case LEATHER_LEGGINGS:
                        amount += 2D;
                        break;
                    case LEATHER_BOOTS:
                        amount += 1D;
                        break;
                    case GOLDEN_HELMET:
                        amount += 2D;
                        break;
                    case GOLDEN_CHESTPLATE:
                        amount += 5D;
                        break;
                    case GOLDEN_LEGGINGS:
                        amount += 3D;
                        break;
                    case GOLDEN_BOOTS:
                        amount += 1D;
                        break;
                    case CHAINMAIL_HELMET:
                        amount += 2D;
                        break;
                    case CHAINMAIL_CHESTPLATE:
                        amount += 5D;
                        break;
                    case CHAINMAIL_LEGGINGS:
                        amount += 4D;
                        break;
                    case CHAINMAIL_BOOTS:
                        amount += 1D;
                        break;
                    case IRON_HELMET:
                        amount += 2D;
                        break;
                    case IRON_CHESTPLATE:
                        amount += 6D;
                        break;
                    case IRON_LEGGINGS:
                        amount += 5D;
                        break;
                    case IRON_BOOTS:
                        amount += 2D;
                        break;
                    case DIAMOND_HELMET:
                        amount += 3D;
                        break;
                    case DIAMOND_CHESTPLATE:
                        amount += 8D;
                        break;
                    case DIAMOND_LEGGINGS:
                        amount += 6D;
                        break;
                    case DIAMOND_BOOTS:
                        amount += 3D;
                        break;
                }
            }
        }
        // Returning here skips the enchantment pass, so Protection on items that give no armor
        // points never reduces damage.
        if (amount == 0) {
            return 0D;
        }

        // Each item with Protection adds floor((6 + level²) × 0.75 / 3) to epf. For example, level
        // 4 gives floor(22 × 0.75 / 3) = floor(5.5) = 5, and level 1 gives floor(1.75) = 1.
        double typeModifier = 0.75;
        double epf = 0D;
        for (ItemStack itemStack : itemStacks) {
            if (itemStack != null && itemStack.containsEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL)) {
                int level = itemStack.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);

                epf += Math.floor((6 + Math.pow(level, 2)) * typeModifier / 3);
            }
        }

        // The enchantment share shrinks as armor rises. With 20 points and epf 5: (100 − 80) × 5 ×
        // 0.04 × 0.0075 = 0.03, which is added to 0.04 × 20 = 0.8 for a total of 0.83.
        double extraProtection = ((100 - (amount * 4)) * epf * 0.04) * 0.0075;
        double totalProtection = extraProtection + 0.04 * amount;

        // Only totals strictly above 1 are replaced by 0.95; a total between 0.95 and 1 is
        // returned as it is.
        if (totalProtection > 1D) {
            return 0.95D;
        }

        return totalProtection;

    }


}
