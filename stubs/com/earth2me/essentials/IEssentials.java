/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package com.earth2me.essentials;

import com.earth2me.essentials.api.IItemDb;

import org.bukkit.plugin.Plugin;

public interface IEssentials extends Plugin {
    IItemDb getItemDb();
}
