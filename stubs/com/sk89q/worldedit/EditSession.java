/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.math.BlockVector3;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/** Holds the blocks set through it. */
public class EditSession implements Extent {
    private final Map<BlockVector3, Material> blocks = new HashMap<>();

    @Override
    public void setBlock(BlockVector3 position, Material block) {
        blocks.put(position, block);
    }

    /** Null where nothing was set. */
    public Material getBlock(BlockVector3 position) {
        return blocks.get(position);
    }
}
