/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable {
    Location getLocation();

    boolean isValid();

    void remove();
}
