/* Stand-in for the Towny plugin, used to build and test this library; not its code. */
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;

public class Resident {
    private final String name;
    private Town town;

    public Resident(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasTown() {
        return town != null;
    }

    public Town getTown() throws NotRegisteredException {
        if (town == null) {
            throw new NotRegisteredException(name + " has no town.");
        }
        return town;
    }

    /** Joins the town, which then lists this resident. */
    public void setTown(Town town) {
        this.town = town;
        town.residents.add(this);
    }
}
