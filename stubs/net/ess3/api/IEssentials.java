/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package net.ess3.api;

import org.bukkit.plugin.Plugin;

public interface IEssentials extends Plugin {
    IItemDb getItemDb();
}
