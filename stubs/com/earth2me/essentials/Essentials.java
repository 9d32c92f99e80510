/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package com.earth2me.essentials;

import com.earth2me.essentials.api.IItemDb;

import net.ess3.api.IEssentials;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/** The plugin the host loads as "Essentials"; its item database knows each Material by name, case ignored. */
public class Essentials extends JavaPlugin implements IEssentials {
    @Override
    public IItemDb getItemDb() {
        return (id, quantity) -> new ItemStack(Material.valueOf(id.toUpperCase()), quantity);
    }
}
