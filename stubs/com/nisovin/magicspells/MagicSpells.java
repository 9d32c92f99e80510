/* Stand-in for the MagicSpells plugin, used to build and test this library; not its code. */
package com.nisovin.magicspells;

import java.util.HashMap;
import java.util.Map;

public class MagicSpells {
    private static final Map<String, Spell> spells = new HashMap<>();

    /** The host's part: the spells the plugin would load from its configuration. */
    public static void registerSpell(Spell spell) {
        spells.put(spell.getInternalName(), spell);
    }

    public static Spell getSpellByInternalName(String spellName) {
        return spells.get(spellName);
    }
}
