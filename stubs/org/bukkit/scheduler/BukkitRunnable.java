/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.ServerStandIn;
import org.bukkit.plugin.Plugin;

/** Runs on the stand-in server's ticks. */
public abstract class BukkitRunnable implements Runnable {
    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
        return runTaskTimer(plugin, delay, -1);
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return ((ServerStandIn) Bukkit.getServer()).schedule(plugin, this, delay, period);
    }
}
