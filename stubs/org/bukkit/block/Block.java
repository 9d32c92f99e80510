/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();

    byte getData();

    BlockState getState();
}
