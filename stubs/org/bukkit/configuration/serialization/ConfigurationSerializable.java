/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
