/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit.block;

import org.bukkit.Material;

public class BlockStandIn implements Block {
    private Material type = Material.AIR;
    private byte data;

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
    public BlockState getState() {
        return () -> this;
    }
}
