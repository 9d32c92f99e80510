/* Stand-in for the mcMMO plugin, used to build and test this library; not its code. */
package com.gmail.nossr50.util.blockmeta;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/** Which blocks were placed by players. */
public class ChunkManager {
    private final Set<Block> placed = new HashSet<>();

    public void setTrue(Block block) {
        placed.add(block);
    }

    public boolean isTrue(Block block) {
        return placed.contains(block);
    }

    public boolean isTrue(BlockState blockState) {
        return isTrue(blockState.getBlock());
    }
}
