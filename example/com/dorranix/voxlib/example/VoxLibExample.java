/* One short example of a plugin's use of the library, run on the stand-in host in stubs/. */
package com.dorranix.voxlib.example;

import com.dorranix.voxlib.DescriptionManager;
import com.dorranix.voxlib.EssentialsItem;
import com.dorranix.voxlib.SerializationUtil;
import com.dorranix.voxlib.VoxTimeUnit;
import com.dorranix.voxlib.crate.CrateGroup;
import com.dorranix.voxlib.gui.InventoryGUI;
import com.dorranix.voxlib.gui.InventoryGUIManager;
import com.dorranix.voxlib.gui.InventoryView;
import com.dorranix.voxlib.gui.clickitems.PaginatedClickItem;
import com.earth2me.essentials.Essentials;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.entity.PlayerStandIn;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs one pass through the library's features and prints each result to standard output; it takes
 * no arguments.
 */
public class VoxLibExample {

    /**
     * The order matters. Essentials must be loaded before any item string is read, because items
     * are resolved through that plugin. Serialization must be registered before the config's
     * reward entry is read as an EssentialsItem.
     */
    public static void main(String[] args) throws Exception {
        // The host's part: a server with a player, Essentials, and a plugin with its data folder.
        ServerStandIn server = ServerStandIn.start();
        PlayerStandIn player = server.addPlayer("Steve");
        File folder = Files.createTempDirectory("voxlib-example").toFile();
        // The reward is an Essentials item string: apples, amount 3, and a display name with an &
        // colour in which underscores stand for spaces. The common crate gives one to two entries,
        // each line an item string with a percent chance.
        Files.writeString(new File(folder, "config.yml").toPath(), String.join("\n",
                "description-color-code: '&7'",
                "reward:",
                "  ==: essentials-item",
                "  ess-string: apple 3 name:&aFresh_Apple",
                "crates:",
                "  common:",
                "    minimum: 1",
                "    maximum: 2",
                "    items:",
                "    - apple 2 chance:50",
                "    - bread 4 chance:50",
                "    - diamond 1 chance:5", ""));
        // The block header #Apple is still found by the lowercase lookup below, because names are
        // matched without regard to case.
        Files.writeString(new File(folder, "descriptions.txt").toPath(), "#Apple\nA crisp red apple, picked this morning.\n");
        // Both plugins share one data folder, so the example plugin reads the config.yml and
        // descriptions.txt written above.
        server.loadPlugin(new Essentials(), "Essentials", folder);
        JavaPlugin plugin = server.loadPlugin(new JavaPlugin() {}, "ExamplePlugin", folder);

        // The plugin's part.
        SerializationUtil.registerSerialization();
        // The cast holds only because the entry is tagged essentials-item and that alias was
        // registered just before.
        EssentialsItem reward = (EssentialsItem) plugin.getConfig().get("reward");
        System.out.println("Reward from YAML: " + reward.getItemStack() + " named " + reward.getItemStack().getItemMeta().getDisplayName());

        // Each description line gets the &7 colour from description-color-code.
        DescriptionManager descriptions = new DescriptionManager(plugin);
        System.out.println("Apple description: " + String.join(" / ", descriptions.getDesc("apple")));

        CrateGroup crate = CrateGroup.fromConfig(plugin.getConfig().getConfigurationSection("crates.common"));
        // chanceItems rolls each entry against its chance and keeps the number of results between
        // minimum and maximum. With chances of 50, 50 and 5, the printed list can vary between
        // runs.
        System.out.println("Crate roll: " + crate.chanceItems());

        // The manager must exist before open, since open records it on the GUI and the scheduled
        // redraw reaches the plugin through it.
        InventoryGUIManager guis = new InventoryGUIManager(plugin);
        InventoryGUI gui = new InventoryGUI(player, 9, "Guide");
        InventoryView view = new InventoryView(gui.getInventory());
        // The paginated item holds two pages, each a list of lore lines.
        PaginatedClickItem guide = new PaginatedClickItem(view, new ItemStack(Material.PAPER),
                List.of(List.of("Page one"), List.of("Page two")), false) {};
        // Slot 4 is the middle of the 9-slot row.
        view.setItem(4, guide);
        // A current view must be set before open, because open draws it without a null check.
        gui.setCurrentView(view);
        guis.open(gui);
        // Simulates a shift click on slot 4; MOVE_TO_OTHER_INVENTORY is the action a shift click
        // produces.
        server.callEvent(new InventoryClickEvent(player.getOpenInventory(), gui.getInventory(), 4, InventoryAction.MOVE_TO_OTHER_INVENTORY));
        // Advancing one tick lets a redraw scheduled one tick after the click, as
        // UpdateInventoryTask does, run before slot 4 is read.
        server.tick(1);
        System.out.println("Guide after a shift click: page " + guide.getCurrentPage() + ", lore " + gui.getInventory().getItem(4).getItemMeta().getLore());

        // The duration string combines units, here hours and minutes, into a single tick count.
        long ticks = VoxTimeUnit.getTicks("1h30m");
        System.out.println("1h30m is " + ticks + " ticks, " + VoxTimeUnit.TICK.toPrettyStringLong(ticks));
    }
}
