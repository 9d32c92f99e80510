/* Stand-in for the Towny plugin, used to build and test this library; not its code. */
package com.palmergames.bukkit.towny.object;

import com.palmergames.bukkit.towny.db.TownyDataSource;

public class TownyUniverse {
    private static final TownyDataSource dataSource = new TownyDataSource();

    public static TownyDataSource getDataSource() {
        return dataSource;
    }
}
