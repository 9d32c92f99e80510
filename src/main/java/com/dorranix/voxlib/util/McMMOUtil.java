/*
 * Asks mcMMO's place store whether a block, given directly or as a state, is marked as placed.
 */
package com.dorranix.voxlib.util;

import com.gmail.nossr50.mcMMO;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class McMMOUtil {

    public static boolean isPlacedBlock(BlockState blockState) {
        return mcMMO.getPlaceStore().isTrue(blockState);
    }

    public static boolean isPlacedBlock(Block b) {
        return mcMMO.getPlaceStore().isTrue(b);
    }
}
