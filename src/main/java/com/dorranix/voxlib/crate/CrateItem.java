/*
 * Parses one crate entry string into item stacks with a drop chance. fromString strips a chance:N
 * token, stores it as N/100, then resolves the rest of the string. Registered preprocessors are
 * tried first, in order, and the first that matches supplies the stacks. Otherwise the Essentials
 * item database resolves the name, any meta tokens are applied, and the amount is split into
 * stacks no larger than the material's max. equals and hashCode cover both chance and stacks,
 * which CrateGroup uses to avoid picking an entry twice.
 */
package com.dorranix.voxlib.crate;

import com.earth2me.essentials.MetaItemStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.ess3.api.IEssentials;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;

public class CrateItem {

    /**
     * Shared by every parse; each function must return a non-null result, since matched is read
     * directly.
     */
    private static final List<Function<String, PreprocessedCrateItem>> PREPROCESSORS = new ArrayList<>();


    private final ItemStack[] items;
    private final double chance;

    /**
     * add another fromstring preprocessor to generate crateitems during crate creation
     * @param function function to preprocess
     */
    public static void addPreprocessor(Function<String, PreprocessedCrateItem> function){
        PREPROCESSORS.add(function);
    }

    public CrateItem(ItemStack item, double chance){
        this.items = new ItemStack[]{item};
        this.chance = chance;
    }

    public CrateItem(ItemStack[] items, double chance){
        this.items = items;
        this.chance = chance;
    }

    public static CrateItem fromString(String in){
        // An entry without a chance token keeps a chance of 0.
        double chance = 0;
        if(in.contains("chance")){
            try {
                String lower = in.toLowerCase();
                int index = lower.indexOf("chance:");
                // For "diamond 5 chance:25" this gives 0.25 and cuts the input to "diamond 5",
                // dropping the space before the token. On any exception a message is printed and
                // the input keeps its text.
                chance = Double.parseDouble(lower.split("chance:")[1].split(" ")[0]) / 100;
                in = in.substring(0, index - 1);
            } catch (Exception ignored){
                System.out.println("malformed input chance: " + in);
            }
        }

        ItemStack[] item = getFromEssentialsString(in);

        if(item == null) return null;

        return new CrateItem(item, chance);
    }

    private static ItemStack[] getFromEssentialsString(String s){
        for(Function<String, PreprocessedCrateItem> function : PREPROCESSORS){
            PreprocessedCrateItem processedCrateItem = function.apply(s);
            if(processedCrateItem.matched){
                return processedCrateItem.result;
            }
        }
        ItemStack item = null;
        IEssentials essentials = (IEssentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");
        // Tokens are the item name, then the amount, then meta from the third token on.
        String[] split = s.split("\\s+");
        try {
            String itemname = split[0];
            // Looked up with amount 1; the real amount is set below.
            item = essentials.getItemDb().get(itemname, 1);
            if (split.length > 2) { // we've got meta fields!
                MetaItemStack metaStack = new MetaItemStack(item);
                metaStack.parseStringMeta(null, true, split, 2, essentials);
                item = metaStack.getItemStack();
            }
            // A missing or non-numeric amount is printed, and the single stack is returned at
            // amount 1.
            try {
                int num = Integer.parseInt(split[1]);
                int maxStackSize = item.getType().getMaxStackSize();
                // Amounts over the max become full stacks plus a remainder: 130 with a max of 64
                // gives 64, 64 and 2.
                if(num > maxStackSize){
                    List<ItemStack> items = new ArrayList<>();
                    int left = num;
                    while(left > 0){
                        if(left <= maxStackSize){
                            ItemStack toAdd = item.clone();
                            toAdd.setAmount(left);
                            items.add(toAdd);
                            break;
                        }
                        ItemStack toAdd = item.clone();
                        toAdd.setAmount(maxStackSize);
                        items.add(toAdd);
                        left -= maxStackSize;
                    }
                    return items.toArray(new ItemStack[0]);
                }
                item.setAmount(num);
            } catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return new ItemStack[]{item};
    }

    public ItemStack[] getItems(){
        return this.items;
    }

    public double getChance(){
        return this.chance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CrateItem crateItem = (CrateItem) o;

        if (Double.compare(crateItem.chance, chance) != 0) return false;
        return Arrays.equals(items, crateItem.items);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = items != null ? Arrays.hashCode(items) : 0;
        temp = Double.doubleToLongBits(chance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * What a preprocessor returns. When matched is true, result is used as the entry's stacks, and
     * later preprocessors and the Essentials lookup are skipped.
     */
    public static final class PreprocessedCrateItem {
        private final boolean matched;
        private final ItemStack[] result;

        public PreprocessedCrateItem(boolean matched, ItemStack[] result) {
            this.matched = matched;
            this.result = result;
        }
    }

}
