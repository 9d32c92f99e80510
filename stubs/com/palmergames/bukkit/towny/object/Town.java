/* Stand-in for the Towny plugin, used to build and test this library; not its code. */
package com.palmergames.bukkit.towny.object;

import java.util.ArrayList;
import java.util.List;

public class Town {
    private final String name;
    final List<Resident> residents = new ArrayList<>();

    public Town(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Resident> getResidents() {
        return residents;
    }
}
