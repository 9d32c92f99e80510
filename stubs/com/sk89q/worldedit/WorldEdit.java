/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit;

import java.io.File;

public final class WorldEdit {
    private static final WorldEdit instance = new WorldEdit();

    private final LocalConfiguration configuration = new LocalConfiguration() {
    };
    private File workingDirectory = new File(".");

    private WorldEdit() {
    }

    public static WorldEdit getInstance() {
        return instance;
    }

    public LocalConfiguration getConfiguration() {
        return configuration;
    }

    /** The plugin's part: WorldEditPlugin sets it to its data folder when enabled. */
    public void setWorkingDirectory(File workingDirectory) {
        this.workingDirectory = workingDirectory;
    }

    public File getWorkingDirectoryFile(String path) {
        return new File(workingDirectory, path);
    }
}
