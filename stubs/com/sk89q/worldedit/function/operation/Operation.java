/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

public interface Operation {
    /** Does the work, giving the operation still to run, or null when done. */
    Operation resume() throws WorldEditException;
}
