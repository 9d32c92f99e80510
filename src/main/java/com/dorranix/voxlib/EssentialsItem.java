/*
 * Wraps an item spec string, whose second space-separated token is the amount, and builds
 * ItemStacks from it on demand. A "description:" token names a description: the constructor folds
 * that name into a lore token for the described variant and keeps it for lookup in a
 * DescriptionManager. Items compare, hash and serialize by the spec string alone. The map
 * constructor rebuilds an item from the "ess-string" entry that serialize writes.
 */
package com.dorranix.voxlib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EssentialsItem implements ConfigurationSerializable {

    /**
     * Holds the string exactly as passed in, including any description token, so equals, hashCode
     * and serialize all see it.
     */
    private String essentialsString;
    /**
     * The spec with the description moved into lore, so "stone 1 description:rock" becomes "stone
     * 1 lore:rock".
     */
    private String essentialsWithDescription;
    /**
     * A lazily built cache filled by getItemStack.
     */
    private ItemStack itemStack;
    /**
     * Stays null unless the spec had a description token.
     */
    private String descriptionName;

    public EssentialsItem(Map<String, Object> map){
        this((String) map.get("ess-string"));
    }

    public EssentialsItem(String essentialsString){
        this.essentialsString = essentialsString;

        String desc = null;

        if(essentialsString.contains("description:")){
            String[] split = essentialsString.split(" ");

            // If several tokens contain "description:", the last one gives the name.
            for(String line : split){
                if (line.contains("description:")) {
                    desc = line.replace("description:","");

                    essentialsString = essentialsString.replace(" "+line,"");
                }
            }
        }

        if(desc == null){
            essentialsWithDescription = essentialsString;
        } else {
            String[] split = essentialsString.split(" ");

            String origLoreLine = null;

            for(String line : split){
                if(line.contains("lore:")){
                    origLoreLine = line;
                }
            }

            if(origLoreLine != null){
                // An existing lore token gets the description appended after "|", so "lore:a"
                // becomes "lore:a|rock".
                essentialsWithDescription = essentialsString.replace(origLoreLine,origLoreLine+"|"+desc);
            } else {
                essentialsWithDescription = essentialsString + " lore:" + desc;
            }

            descriptionName = desc;
        }
    }

    public boolean isSimilar(ItemStack other){

        // The spec "any" matches every stack without any parsing.
        if(essentialsString.trim().equalsIgnoreCase("any")){
            return true;
        }

        ItemStack itemStack = getItemStack();

        if(itemStack == null) return false;

        return other.isSimilar(itemStack);
    }

    public ItemStack getItemStack(){
        if(itemStack == null){
            // A failed parse leaves the cache null, so later calls try again.
            itemStack = ItemUtils.getFromEssentialsString(essentialsString);
        }

        if(itemStack == null) return null;

        // Returns a clone, so callers cannot change the cached stack.
        return itemStack.clone();
    }

    public String getEssentialsString() {
        return essentialsString;
    }

    public static List<EssentialsItem> fromStringList(List<String> stringList){
        List<EssentialsItem> essentialsItems = new ArrayList<>();

        for(String essI : stringList){
            essentialsItems.add(new EssentialsItem(essI));
        }
        return essentialsItems;
    }

    public EssentialsItem getGenericItem(){
        String genericString = essentialsString;

        String[] split = genericString.split(" ");

        if(split.length >= 2){
            // Only the second token, the amount, is replaced, so "stone 64" becomes "stone 1".
            split[1] = "1";
            genericString = String.join(" ", split);
        }

        return new EssentialsItem(genericString);
    }

    public EssentialsItem genericWithDescription(){
        String genericString = essentialsWithDescription;

        String[] split = genericString.split(" ");

        // The same amount reset as getGenericItem, applied to the spec that carries the lore.
        if(split.length >= 2){
            split[1] = "1";
            genericString = String.join(" ", split);
        }

        return new EssentialsItem(genericString);
    }

    public ItemStack genericWithDescriptionStack(DescriptionManager descriptionManager){
        ItemStack itemStack = getGenericItem().getItemStack();

        // Without a description name, or when the manager has no such entry, the fallback uses the
        // spec's own lore token, which shows the raw description name.
        if(descriptionName == null) return genericWithDescription().getItemStack();

        String[] desc = descriptionManager.getDesc(descriptionName);

        if(desc == null) return genericWithDescription().getItemStack();

        if(itemStack == null) return null;

        List<String> lore;

        if(itemStack.getItemMeta() == null || itemStack.getItemMeta().getLore() == null){
            lore = new ArrayList<>();
        } else {
            lore = itemStack.getItemMeta().getLore();
        }

        // The manager's lines go after any lore the generic stack already has.
        lore.addAll(Arrays.asList(desc));

        ItemMeta itemMeta = itemStack.getItemMeta();

        itemMeta.setLore(lore);

        itemStack.setItemMeta(itemMeta);

        return itemStack;
    }

    public int getAmount(){
        String[] split = essentialsString.split(" ");

        if(split.length >= 2){
            // A non-numeric second token makes parseInt throw NumberFormatException; a
            // single-token spec such as "any" gives 1.
            return Integer.parseInt(split[1]);
        }

        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EssentialsItem that = (EssentialsItem) o;

        return essentialsString.equals(that.essentialsString);
    }

    @Override
    public int hashCode() {
        return essentialsString.hashCode();
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String,Object> map = new HashMap<>();
        // Only the spec is written; the map constructor parses it again, which also restores the
        // description name.
        map.put("ess-string",essentialsString);
        return map;
    }

}
