/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.extent;

import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;

/** Where a paste sets its blocks. */
public interface Extent {
    void setBlock(BlockVector3 position, Material block);
}
