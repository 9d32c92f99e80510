/* Stand-in for the Towny plugin, used to build and test this library; not its code. */
package com.palmergames.bukkit.towny.db;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;

import java.util.HashMap;
import java.util.Map;

/** The towns and residents the host registers, by name. */
public class TownyDataSource {
    private final Map<String, Town> towns = new HashMap<>();
    private final Map<String, Resident> residents = new HashMap<>();

    public void addTown(Town town) {
        towns.put(town.getName(), town);
    }

    public void addResident(Resident resident) {
        residents.put(resident.getName(), resident);
    }

    public Town getTown(String name) throws NotRegisteredException {
        return registered(towns.get(name), name);
    }

    public Resident getResident(String name) throws NotRegisteredException {
        return registered(residents.get(name), name);
    }

    private static <T> T registered(T found, String name) throws NotRegisteredException {
        if (found == null) {
            throw new NotRegisteredException(name + " is not registered.");
        }
        return found;
    }
}
