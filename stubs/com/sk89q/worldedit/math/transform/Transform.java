/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.math.transform;

import com.sk89q.worldedit.math.BlockVector3;

public interface Transform {
    BlockVector3 apply(BlockVector3 vector);
}
