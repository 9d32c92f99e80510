/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.extent.clipboard;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.Map;

import org.bukkit.Material;

/** Blocks by position, with its origin at 0 0 0 until set. */
public class BlockArrayClipboard implements Clipboard {
    private final Map<BlockVector3, Material> blocks;
    private BlockVector3 origin = BlockVector3.at(0, 0, 0);

    public BlockArrayClipboard(Map<BlockVector3, Material> blocks) {
        this.blocks = blocks;
    }

    @Override
    public BlockVector3 getMinimumPoint() {
        return BlockVector3.at(blocks.keySet().stream().mapToInt(BlockVector3::x).min().orElse(0),
                blocks.keySet().stream().mapToInt(BlockVector3::y).min().orElse(0),
                blocks.keySet().stream().mapToInt(BlockVector3::z).min().orElse(0));
    }

    @Override
    public BlockVector3 getOrigin() {
        return origin;
    }

    @Override
    public void setOrigin(BlockVector3 origin) {
        this.origin = origin;
    }

    @Override
    public Map<BlockVector3, Material> getBlocks() {
        return blocks;
    }
}
