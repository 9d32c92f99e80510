/*
 * Checks CombatUtil's damage arithmetic: the base damage of a held item with Sharpness, the share
 * of damage that armour and Protection take away, and the final damage to a living entity wearing
 * armour. The helpers build armour arrays from materials and enchant every piece at one level.
 */
package com.dorranix.voxlib;

import static com.dorranix.voxlib.util.CombatUtil.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityStandIn;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CombatUtilTest {

    private static ItemStack[] armor(Material... pieces) {
        ItemStack[] stacks = new ItemStack[pieces.length];
        for (int i = 0; i < pieces.length; i++) {
            stacks[i] = new ItemStack(pieces[i]);
        }
        return stacks;
    }

    private static ItemStack[] protect(ItemStack[] stacks, int level) {
        for (ItemStack stack : stacks) {
            stack.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, level);
        }
        return stacks;
    }

    @Test
    void baseDamageWithSharpness() {
        ItemStack sword = new ItemStack(IRON_SWORD);
        assertEquals(6, baseDamageAmount(sword));
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
        // Sharpness level 2 raises the iron sword's 6 to 8.5, an added 2.5.
        assertEquals(8.5, baseDamageAmount(sword));
        // An empty hand and a non-weapon such as an apple both deal the base 1.
        assertEquals(1, baseDamageAmount(null));
        assertEquals(1, baseDamageAmount(new ItemStack(APPLE)));
    }

    @Test
    void armorReduction() {
        assertEquals(0.6, armorReductionAmount(armor(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS)), 1e-9);
        // Protection IV on all four iron pieces raises the reduction from 0.6 to 0.84, that is
        // 0.24 more over 16 levels in total.
        assertEquals(0.84, armorReductionAmount(protect(armor(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS), 4)), 1e-9);
        assertEquals(0.95, armorReductionAmount(armor(DIAMOND_CHESTPLATE, DIAMOND_CHESTPLATE, DIAMOND_CHESTPLATE, DIAMOND_CHESTPLATE)));
        // Protection on a non-armour item adds nothing, and a null array gives no reduction.
        assertEquals(0, armorReductionAmount(protect(armor(APPLE), 4)));
        assertEquals(0, armorReductionAmount(null));
    }

    @Test
    void damageToAnArmouredEntity() {
        LivingEntity zombie = new EntityStandIn(new Location(ServerStandIn.start().getWorld(), 0, 64, 0));
        zombie.getEquipment().setArmorContents(armor(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS));
        // 10 damage against full iron (0.6 reduction) leaves 4. For 7 damage, 7 × 0.4 = 2.8, but 3
        // is expected, so the result comes out as a whole number.
        assertEquals(4, getDamageToDo(10, zombie));
        assertEquals(3, getDamageToDo(7, zombie));
    }
}
