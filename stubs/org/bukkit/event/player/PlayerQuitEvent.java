/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
    private final Player player;

    public PlayerQuitEvent(Player who, String quitMessage) {
        this.player = who;
    }

    public Player getPlayer() {
        return player;
    }
}
