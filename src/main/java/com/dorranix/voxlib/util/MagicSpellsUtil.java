/*
 * Looks up a MagicSpells spell by internal name and casts it at a location or an entity, always
 * with power 1. Unknown names return silently. Any exception thrown during lookup or casting is
 * printed rather than passed on.
 */
package com.dorranix.voxlib.util;

import com.nisovin.magicspells.MagicSpells;
import com.nisovin.magicspells.Spell;
import com.nisovin.magicspells.spells.TargetedEntitySpell;
import com.nisovin.magicspells.spells.TargetedLocationSpell;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class MagicSpellsUtil {

    public static void castSpellAtLocation(String spellName, Location loc) {
        try {
            Spell spell = MagicSpells.getSpellByInternalName(spellName);
            if (spell == null) {
                return;
            }

            // A spell that cannot target a location does nothing here and gives no notice.
            if (spell instanceof TargetedLocationSpell) {
                TargetedLocationSpell targetedLocationSpell = (TargetedLocationSpell) spell;
                targetedLocationSpell.castAtLocation(loc, 1F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void castSpellAtEntityByPlayer(String spellName, Player p, LivingEntity l) {
        try {
            Spell spell = MagicSpells.getSpellByInternalName(spellName);

            if (spell == null) {
                return;
            }

            // Tries entity targeting first, then casting at the entity's location, and last an
            // untargeted cast by the player.
            if (spell instanceof TargetedEntitySpell) {
                TargetedEntitySpell targetedEntitySpell = (TargetedEntitySpell) spell;
                targetedEntitySpell.castAtEntity(p, l, 1F);
            } else if (spell instanceof TargetedLocationSpell) {
                TargetedLocationSpell targetedLocationSpell = (TargetedLocationSpell) spell;
                targetedLocationSpell.castAtLocation(p, l.getLocation(), 1F);
            } else {
                spell.cast(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
