/* Stand-in for the Essentials plugin, used to build and test this library; not its code. */
package com.earth2me.essentials;

import java.util.ArrayList;
import java.util.List;

import net.ess3.api.IEssentials;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Reads name:Text and lore:Line1|Line2 tokens onto a stack; other tokens are passed over. */
public class MetaItemStack {
    private final ItemStack stack;

    public MetaItemStack(ItemStack stack) {
        this.stack = stack.clone();
    }

    public ItemStack getItemStack() {
        return stack;
    }

    /**
     * The sender, allowUnsafe and ess arguments are ignored in this stub, so no permission check
     * is made, unlike Essentials, which checks the sender's meta permissions.
     */
    public void parseStringMeta(CommandSource sender, boolean allowUnsafe, String[] string, int fromArg, IEssentials ess) throws Exception {
        for (int i = fromArg; i < string.length; i++) {
            String[] split = string[i].split(":", 2);
            if (split.length < 2) {
                continue;
            }
            ItemMeta meta = stack.getItemMeta();
            if (split[0].equalsIgnoreCase("name")) {
                meta.setDisplayName(format(split[1]));
            } else if (split[0].equalsIgnoreCase("lore")) {
                List<String> lore = new ArrayList<>();
                for (String line : split[1].split("\\|")) {
                    lore.add(format(line));
                }
                meta.setLore(lore);
            }
            stack.setItemMeta(meta);
        }
    }

    private static String format(String text) {
        return ChatColor.translateAlternateColorCodes('&', text.replace('_', ' '));
    }
}
