/* Stand-in for the MagicSpells plugin, used to build and test this library; not its code. */
package com.nisovin.magicspells.spells;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface TargetedLocationSpell {
    boolean castAtLocation(Location target, float power);

    boolean castAtLocation(Player caster, Location target, float power);
}
