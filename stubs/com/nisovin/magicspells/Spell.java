/* Stand-in for the MagicSpells plugin, used to build and test this library; not its code. */
package com.nisovin.magicspells;

import org.bukkit.entity.Player;

public abstract class Spell {
    private final String internalName;

    protected Spell(String internalName) {
        this.internalName = internalName;
    }

    public String getInternalName() {
        return internalName;
    }

    public final SpellCastResult cast(Player player) {
        onCast(player);
        return new SpellCastResult();
    }

    /** The stand-in's hook: what a plain cast does. */
    protected abstract void onCast(Player player);

    public static class SpellCastResult {
    }
}
