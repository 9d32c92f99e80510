/*
 * Tests how HealthAPIHelper sends health text to either the action bar or the boss bar, reading
 * the result back from ActionBarAPI and BarAPI, and how HealthBarAPI.fromString matches names. The
 * chosen bar is static state on HealthAPIHelper. The reset after each test puts it back to
 * ACTIONBAR_API, which the first test uses without setting it.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.connorlinfoot.actionbarapi.ActionBarAPI;
import com.dorranix.voxlib.healthbarapi.HealthAPIHelper;
import com.dorranix.voxlib.healthbarapi.HealthBarAPI;

import me.confuser.barapi.BarAPI;

import org.bukkit.ServerStandIn;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HealthAPIHelperTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh ServerStandIn and
     * player.
     */
    private final Player player = ServerStandIn.start().addPlayer("fighter");

    @AfterEach
    void reset() {
        HealthAPIHelper.setHealthBarAPI(HealthBarAPI.ACTIONBAR_API);
    }

    @Test
    void actionBarShowsAndClears() {
        HealthAPIHelper.setMessage(player, "20 HP");
        assertEquals("20 HP", ActionBarAPI.getShown(player));
        HealthAPIHelper.remove(player);
        // After remove, the action bar is expected to hold an empty message, not to lose the
        // player's entry.
        assertEquals("", ActionBarAPI.getShown(player));
    }

    @Test
    void bossBarShowsAndClears() {
        HealthAPIHelper.setHealthBarAPI(HealthBarAPI.BOSSBAR_API);
        HealthAPIHelper.setMessage(player, "half", 50F);
        assertEquals("half", BarAPI.getMessage(player));
        assertEquals(50F, BarAPI.getPercent(player));
        // With no percent given, the boss bar is expected to fill to 100.
        HealthAPIHelper.setMessage(player, "full");
        assertEquals(100F, BarAPI.getPercent(player));
        HealthAPIHelper.remove(player);
        assertFalse(BarAPI.hasBar(player));
        // With the boss bar chosen, neither setMessage nor remove may touch this player's action
        // bar, so it reads null rather than empty.
        assertNull(ActionBarAPI.getShown(player));
    }

    @Test
    void fromString() {
        assertEquals(HealthBarAPI.ACTIONBAR_API, HealthBarAPI.fromString("ActionBar"));
        // Case is ignored, the short name "boss" is accepted, and null gives null.
        assertEquals(HealthBarAPI.BOSSBAR_API, HealthBarAPI.fromString("boss"));
        assertNull(HealthBarAPI.fromString(null));
    }
}
