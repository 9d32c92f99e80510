/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
    private static final Map<String, Enchantment> byName = new HashMap<>();

    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL") {
    };
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL") {
    };

    private final String name;

    protected Enchantment(String name) {
        this.name = name;
        byName.put(name, this);
    }

    public String getName() {
        return name;
    }

    public static Enchantment getByName(String name) {
        return byName.get(name);
    }
}
