/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);

    Plugin getPlugin(String name);

    void callEvent(Event event);

    void disablePlugin(Plugin plugin);
}
