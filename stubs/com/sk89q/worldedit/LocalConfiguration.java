/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit;

public abstract class LocalConfiguration {
    public String saveDir = "schematics";
}
