/*
 * Tests how WorldEditUtil loads, rotates and places schematics on a ServerStandIn that has
 * WorldEdit loaded from a temporary folder. Setup writes hut.txt into that folder's schematics
 * directory as lines of x, y, z and block name, and the loader that takes only a world and a name
 * finds it there. Each placement builds its own EditSession, and the placed blocks are read back
 * from that session.
 */
package com.dorranix.voxlib;

import static org.junit.jupiter.api.Assertions.*;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.session.ClipboardHolder;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.ServerStandIn;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldEditUtilTest {

    @TempDir
    Path folder;
    private World world;
    private Player player;

    @BeforeEach
    void start() throws Exception {
        ServerStandIn server = ServerStandIn.start();
        world = server.getWorld();
        player = server.addPlayer("builder");
        server.loadPlugin(new WorldEditPlugin(), "WorldEdit", folder.toFile());
        Files.createDirectories(folder.resolve("schematics"));
        // The hut's lowest corner is (5,1,7), so placing it at (100,64,200) maps STONE there, AIR
        // to (101,64,200) and OAK_LOG from (5,2,8) to (100,65,201).
        Files.writeString(folder.resolve("schematics/hut.txt"), "5 1 7 STONE\n6 1 7 AIR\n5 2 8 OAK_LOG\n");
    }

    private EditSession place(ClipboardHolder holder, boolean ignoreAir) {
        // The place coordinates are given as x 100, z 200 and then y 64, in that order.
        return WorldEditUtil.place(WorldEditUtil.createEditSession(player, world), holder, world, 100, 200, 64, ignoreAir);
    }

    @Test
    void loadsAndPlacesFromTheMinimumCorner() {
        ClipboardHolder holder = WorldEditUtil.loadSchematicIntoClipboard(world, "hut.txt");
        EditSession kept = place(holder, false);
        assertEquals(Material.STONE, kept.getBlock(BlockVector3.at(100, 64, 200)));
        assertEquals(Material.AIR, kept.getBlock(BlockVector3.at(101, 64, 200)));
        assertEquals(Material.OAK_LOG, kept.getBlock(BlockVector3.at(100, 65, 201)));
        // With ignoreAir the air block is not written, so the new session has no block at that
        // spot.
        assertNull(place(holder, true).getBlock(BlockVector3.at(101, 64, 200)));
    }

    @Test
    void loadsFromAFolderOrGivesNull() throws Exception {
        // A missing file and a file that is not in schematic format both give null rather than
        // throwing.
        assertNull(WorldEditUtil.loadSchematicIntoClipboard(world, "none.txt", folder.toFile()));
        Files.writeString(folder.resolve("notes.txt"), "not a schematic\n");
        assertNull(WorldEditUtil.loadSchematicIntoClipboard(world, "notes.txt", folder.toFile()));
    }

    @Test
    void rotatesByQuarterTurns() {
        ClipboardHolder holder = WorldEditUtil.loadSchematicIntoClipboard(world, "hut.txt");
        // One quarter turn moves the air block from (101,64,200) to (100,64,199) and the log from
        // (100,65,201) to (101,65,200).
        WorldEditUtil.rotateClipboard(holder, (byte) 1);
        EditSession session = place(holder, false);
        assertEquals(Material.AIR, session.getBlock(BlockVector3.at(100, 64, 199)));
        assertEquals(Material.OAK_LOG, session.getBlock(BlockVector3.at(101, 65, 200)));
    }
}
