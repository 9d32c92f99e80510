/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** The plugin the host loads as "WorldEdit"; its data folder is WorldEdit's working directory. */
public class WorldEditPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        WorldEdit.getInstance().setWorkingDirectory(getDataFolder());
    }

    public EditSession createEditSession(Player player) {
        return new EditSession();
    }
}
