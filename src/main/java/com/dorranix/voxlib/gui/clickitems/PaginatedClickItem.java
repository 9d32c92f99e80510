package com.dorranix.voxlib.gui.clickitems;

import com.dorranix.voxlib.gui.ClickItem;
import com.dorranix.voxlib.gui.InventoryView;
import com.dorranix.voxlib.util.ItemStackBuilder;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

/**
 * Easier way to create items whose lore is split across multiple pages in an inventory view
 */
public abstract class PaginatedClickItem implements ClickItem {

    private InventoryView inventoryView;
    private ItemStack baseItem;
    private List<List<String>> additionalLorePages;
    private boolean includeBaseLore;

    private int currentPage = 0;

    public PaginatedClickItem(InventoryView inventoryView, ItemStack baseItem, List<List<String>> additionalLorePages, boolean includeBaseLore){
        this.inventoryView = inventoryView;
        this.baseItem = baseItem;
        this.additionalLorePages = additionalLorePages;
        this.includeBaseLore = includeBaseLore;
    }


    /**
     * Regenerate pages
     * @param additionalLorePages Lore pages
     */
    public void setAdditionalLorePages(List<List<String>> additionalLorePages) {
        // currentPage is kept, or moved back to the last page when fewer pages remain.
        this.additionalLorePages = additionalLorePages;
        currentPage = Math.max(0, Math.min(currentPage, maxPage() - 1));
    }

    /**
     * With base lore, page 0 shows the base lore and additional page n is shown as page n + 1. So
     * 2 extra pages give pages 0 to 2.
     */
    private int maxPage(){
        if(includeBaseLore){
            return additionalLorePages.size() + 1;
        }
        return additionalLorePages.size();
    }

    @Override
    public void click(boolean right, boolean shift) {
        // Right click goes back only when past the first page. Shift left click advances, stops at
        // the last page, and still counts as handled. Any other click is reported as unhandled.
        // The view is updated in every case.
        if(currentPage > 0 && right){
            currentPage--;
            this.lastClickHandled = true;
        } else if(shift && !right){ // shift click
            if(currentPage < maxPage() - 1){
                currentPage++;
            }
            this.lastClickHandled = true;
        } else {
            this.lastClickHandled = false;
        }
        inventoryView.update(this);
    }

    /**
     * Returns true if the last click was a shift left click, or a right click while past the first page
     * @return true if the last click was handled as page navigation
     */
    public boolean isLastClickHandled() {
        return lastClickHandled;
    }

    private boolean lastClickHandled = false;

    public boolean isIncludeBaseLore() {
        return includeBaseLore;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public ItemStack itemstack() {
        ItemStackBuilder itemStackBuilder = new ItemStackBuilder(baseItem.clone());
        // Without base lore, adjustedPage is never negative, so the base lore is always replaced
        // by a page.
        if(!includeBaseLore){
            itemStackBuilder.removeAllLore();
        }

        // A value of -1 after the shift means the base lore page, which adds no extra lore.
        int adjustedPage = currentPage;

        if(includeBaseLore){
            adjustedPage--;
        }

        if(adjustedPage >= 0){
            itemStackBuilder.removeAllLore();
            itemStackBuilder = itemStackBuilder.addLore(additionalLorePages.get(adjustedPage));
        }

        // Hidden on the last page.
        if(maxPage() - currentPage > 1){
            itemStackBuilder = itemStackBuilder.addLore(ChatColor.GRAY + "<shift + click to read more>");
        }

        if(currentPage > 0){
            itemStackBuilder = itemStackBuilder.addLore(ChatColor.GRAY + "<right click to go back>");
        }

        return itemStackBuilder.toItemStack();
    }
}
