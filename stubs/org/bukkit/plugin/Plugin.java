/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    File getDataFolder();

    /** config.yml of the data folder. */
    FileConfiguration getConfig();

    void onEnable();
}
