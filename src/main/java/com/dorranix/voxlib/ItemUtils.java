package com.dorranix.voxlib;

import com.earth2me.essentials.MetaItemStack;

import net.ess3.api.IEssentials;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {

    /**
     * Reads "<name> <amount> <meta...>" through the Essentials plugin: the item database for the
     * name, meta from the third token on. Gives null when no stack can be made.
     */
    public static ItemStack getFromEssentialsString(String s) {
        IEssentials essentials = (IEssentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
        String[] split = s.split("\\s+");
        try {
            int amount = split.length > 1 ? Integer.parseInt(split[1]) : 1;
            ItemStack item = essentials.getItemDb().get(split[0], amount);
            if (split.length > 2) {
                MetaItemStack metaStack = new MetaItemStack(item);
                metaStack.parseStringMeta(null, true, split, 2, essentials);
                item = metaStack.getItemStack();
            }
            return item;
        } catch (Exception e) {
            return null;
        }
    }
}
