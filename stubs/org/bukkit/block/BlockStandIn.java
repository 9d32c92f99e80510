/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockStandIn implements Block {
    private final Location location;
    private Material type = Material.AIR;
    private byte data;

    public BlockStandIn(Location location) {
        this.location = location;
    }

    @Override
    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    @Override
    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public BlockState getState() {
        return () -> this;
    }
}
