/*
 * Shows text to a player on the action bar or the boss bar, picking the backend from one static
 * setting that every caller shares. setMessage and remove both branch on that setting. A message
 * is therefore cleared through the backend that showed it only if the setting is unchanged between
 * the two calls. The percent value is used only on the boss bar path.
 */
package com.dorranix.voxlib.healthbarapi;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import me.confuser.barapi.BarAPI;

import org.bukkit.entity.Player;

public class HealthAPIHelper {
    /**
     * Defaults to the action bar; any other value, null included, sends calls down the boss bar
     * path.
     */
    private static HealthBarAPI healthBarAPI = HealthBarAPI.ACTIONBAR_API;

    public static void setMessage(Player p, String message) {
        // Without a percent, a full bar of 100 is used.
        setMessage(p, message, 100F);
    }

    public static void setMessage(Player p, String message, float percent) {
        if (healthBarAPI == HealthBarAPI.ACTIONBAR_API) {
            setMessageActionBarAPI(p, message);
        } else {
            setMessageBossBarAPI(p, message, percent);
        }
    }

    private static void setMessageActionBarAPI(Player p, String message) {
        ActionBarAPI.sendActionBar(p, message);
    }

    private static void setMessageBossBarAPI(Player p, String message, float percent) {
        BarAPI.setMessage(p, message, percent);
    }

    public static void remove(Player p) {
        if (healthBarAPI == HealthBarAPI.ACTIONBAR_API) {
            removeActionAPI(p);
        } else {
            removeBarAPI(p);
        }
    }

    private static void removeActionAPI(Player p) {
        // An empty message clears the action bar.
        ActionBarAPI.sendActionBar(p, "");
    }

    private static void removeBarAPI(Player p) {
        if (BarAPI.hasBar(p)) {
            BarAPI.removeBar(p);
        }
    }

    public static void setHealthBarAPI(HealthBarAPI healthBarAPI) {
        HealthAPIHelper.healthBarAPI = healthBarAPI;
    }
}
