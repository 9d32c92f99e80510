/* Stand-in for the mcMMO plugin, used to build and test this library; not its code. */
package com.gmail.nossr50;

import com.gmail.nossr50.util.blockmeta.ChunkManager;
import com.gmail.nossr50.util.blockmeta.ChunkManagerStandIn;

public class mcMMO {
    private static final ChunkManager placeStore = new ChunkManagerStandIn();

    public static ChunkManager getPlaceStore() {
        return placeStore;
    }
}
