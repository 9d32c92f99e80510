/*
 * Helpers over Towny's data source: messaging the online residents of a town, given the town or
 * its name, and finding the town of a player.
 */
package com.dorranix.voxlib.util;

import com.palmergames.bukkit.towny.exceptions.NotRegisteredException;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TownUtil {

	/**
	 * Only residents whose exact names belong to an online player are messaged. Offline residents
	 * are skipped.
	 */
	public static void sendMessageToTown(Town town, String message) {
		for (Resident resident : town.getResidents()) {
			String name = resident.getName();
			Player p = Bukkit.getPlayerExact(name);

			if (p != null && p.isOnline()) {
				p.sendMessage(message);
			}
		}
	}

	/**
	 * A town name Towny doesn't know prints the exception and sends nothing.
	 */
	public static void sendMessageToTown(String townName, String message) {
		try {
			Town town = TownyUniverse.getDataSource().getTown(townName);
			sendMessageToTown(town, message);
		} catch (NotRegisteredException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for a null player, a player Towny has no resident for, or a resident without a
	 * town.
	 */
	public static Town getTown(Player p) {
		if (p == null) {
			return null;
		}
		try {
			Resident resident = TownyUniverse.getDataSource().getResident(p.getName());
			if (!resident.hasTown()) {
				return null;
			}
			return resident.getTown();
		} catch (NotRegisteredException e) {
			return null;
		}
	}
}
