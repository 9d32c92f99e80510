/* Stand-in for the mcMMO plugin, used to build and test this library; not its code. */
package com.gmail.nossr50.util.blockmeta;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/** The place store: a set of the blocks marked placed. */
public class ChunkManagerStandIn implements ChunkManager {
    private final Set<Block> placed = new HashSet<>();

    @Override
    public void setTrue(Block block) {
        placed.add(block);
    }

    @Override
    public boolean isTrue(Block block) {
        return placed.contains(block);
    }

    @Override
    public boolean isTrue(BlockState blockState) {
        return isTrue(blockState.getBlock());
    }
}
