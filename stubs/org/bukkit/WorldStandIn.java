/* Stand-in for the Bukkit API, used to build and test this library; not the server's code. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockStandIn;

/** The stand-in's world: blocks made as they are asked for, and every particle spawn kept; one without the data its particle needs throws. */
public class WorldStandIn implements World {
    public record Spawned(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, Object data, boolean force) {
    }

    private final Map<List<Integer>, BlockStandIn> blocks = new HashMap<>();
    private final List<Spawned> spawned = new ArrayList<>();

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new BlockStandIn());
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data, boolean force) {
        if (particle.getDataType() != Void.class && !particle.getDataType().isInstance(data)) {
            throw new IllegalArgumentException("missing required data " + particle.getDataType());
        }
        spawned.add(new Spawned(particle, location.clone(), count, offsetX, offsetY, offsetZ, extra, data, force));
    }

    public List<Spawned> getSpawned() {
        return spawned;
    }
}
