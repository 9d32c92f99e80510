/* Stand-in for the mcMMO plugin, used to build and test this library; not its code. */
package com.gmail.nossr50;

import com.gmail.nossr50.util.blockmeta.ChunkManager;

public class mcMMO {
    private static final ChunkManager placeStore = new ChunkManager();

    public static ChunkManager getPlaceStore() {
        return placeStore;
    }
}
