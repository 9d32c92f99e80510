/* Stand-in for the ActionBarAPI plugin, used to build and test this library; not its code. */
package com.connorlinfoot.actionbarapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/** Keeps the message each player's action bar shows. */
public class ActionBarAPI {
    private static final Map<Player, String> shown = new HashMap<>();

    public static void sendActionBar(Player player, String message) {
        shown.put(player, message);
    }

    public static String getShown(Player player) {
        return shown.get(player);
    }
}
