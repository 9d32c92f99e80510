/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Object value();

    Plugin getOwningPlugin();
}
