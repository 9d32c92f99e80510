/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.Map;

import org.bukkit.Material;

public interface Clipboard {
    BlockVector3 getMinimumPoint();

    BlockVector3 getOrigin();

    void setOrigin(BlockVector3 origin);

    Map<BlockVector3, Material> getBlocks();
}
