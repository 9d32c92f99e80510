/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    boolean isOnline();

    void updateInventory();
}
