/*
 * Rolls a configured loot group into item stacks. fromConfig reads optional minimum and maximum
 * counts and item entries that are parsed by CrateItem.fromString. chanceItems rolls each entry
 * against its chance until max entries are chosen. It then tops up to min with weighted picks
 * among the entries not yet chosen, and flattens the chosen entries' stacks into one list.
 */
package com.dorranix.voxlib.crate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class CrateGroup {

    private final String name;
    private final List<CrateItem> items;
    private final int min;
    private final int max;
    private final Random ran = new Random();

    public CrateGroup(String name, List<CrateItem> items, int min, int max) {
        this.name = name;
        this.items = items;
        this.min = min;
        this.max = max;
    }

    public static CrateGroup fromConfig(ConfigurationSection cs){
        String name = cs.getName();

        int min = 0;
        if(cs.contains("minimum")){
            min = cs.getInt("minimum");
        }

        // Without a maximum key, 99999 acts as no cap.
        int max = 99999;
        if(cs.contains("maximum")){
            max = cs.getInt("maximum");
        }

        List<CrateItem> items = new ArrayList<>();
        for(String s : cs.getStringList("items")){
            CrateItem ci = CrateItem.fromString(s);
            // Unparseable entries are printed and skipped.
            if(ci == null){
                System.out.println("invalid item: " + s);
            } else {
                items.add(ci);
            }
        }

        return new CrateGroup(name, items, min, max);
    }

    private double totalChance(List<CrateItem> items){
        double total = 0;
        for(CrateItem currentItem : items){
            total += currentItem.getChance();
        }
        return total;
    }

    private List<CrateItem> getUngiven(List<CrateItem> given){
        List<CrateItem> ungiven = new ArrayList<>();
        for(CrateItem item : items){
            // contains uses CrateItem.equals, so an entry matches when both its chance and its
            // stacks match.
            if(!given.contains(item)){
                ungiven.add(item);
            }
        }
        return ungiven;
    }

    /**
     * Weighted pick over cumulative chances: with chances 0.2, 0.5 and 0.3 and a roll of 0.6,
     * running reaches 0.2 and then 0.7, so the second entry wins. A roll of 0 returns the first
     * entry, and an empty list gives null.
     */
    private CrateItem forceGetItem(List<CrateItem> items){
        if(items.isEmpty()){
            return null;
        }

        double total = totalChance(items);
        double roll = total * ran.nextDouble();
        double running = 0;
        int i = 0;
        CrateItem item = items.get(0);
        while(running < roll){
            item = items.get(i);
            running += item.getChance();
            i++;
        }
        return item;
    }

    public List<ItemStack> chanceItems(){
        List<CrateItem> toGive = new ArrayList<>();
        for(CrateItem currentItem : items){
            if(toGive.size() >= max){
                break;
            }
            double roll = ran.nextDouble();
            // Chances are fractions, so an entry written with chance:25 is kept 25% of the time.
            if(!toGive.contains(currentItem) && roll < currentItem.getChance()){
                toGive.add(currentItem);
            }
        }

        if(toGive.size() < min){
            int diff = min - toGive.size();
            // diff caps the attempts at diff + 1, so the loop still ends after forceGetItem
            // returns null because every entry has already been given.
            while(toGive.size() < min && diff >= 0){
                CrateItem crateItem = forceGetItem(getUngiven(toGive));
                if(crateItem != null) toGive.add(crateItem);
                diff--;
            }
        }

        List<ItemStack> ret = new ArrayList<>();
        for(CrateItem invItem : toGive){
            Collections.addAll(ret, invItem.getItems());
        }

        return ret;
    }
}
