/* Stand-in for the MagicSpells plugin, used to build and test this library; not its code. */
package com.nisovin.magicspells.spells;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface TargetedEntitySpell {
    boolean castAtEntity(Player caster, LivingEntity target, float power);
}
