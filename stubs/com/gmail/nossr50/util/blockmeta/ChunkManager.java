/* Stand-in for the mcMMO plugin, used to build and test this library; not its code. */
package com.gmail.nossr50.util.blockmeta;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/** Which blocks were placed by players. */
public interface ChunkManager {
    void setTrue(Block block);

    boolean isTrue(Block block);

    boolean isTrue(BlockState blockState);
}
