/*
 * Wraps WorldEdit calls that load a schematic file into a clipboard holder, rotate it, open an
 * edit session for a player and paste it. A caller loads a holder, optionally rotates it, then
 * passes it with a session to place, which returns that same session.
 */
package com.dorranix.voxlib;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.LocalConfiguration;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormat;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.math.transform.AffineTransform;
import com.sk89q.worldedit.math.transform.Transform;
import com.sk89q.worldedit.session.ClipboardHolder;
import com.sk89q.worldedit.util.io.Closer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public final class WorldEditUtil {

    private WorldEditUtil() {
    }

    /**
     * Returns null when the file is absent, no format reads it, or reading fails, and world is not
     * used.
     */
    public static ClipboardHolder loadSchematicIntoClipboard(World world, String schematicName, File folder) {
        File f = new File(folder,schematicName);
        if (!f.exists()) {
            return null;
        }

        // The format is detected from the file, so any format WorldEdit recognises is accepted.
        ClipboardFormat clipboardFormat = ClipboardFormats.findByFile(f);
        if (clipboardFormat == null) {
            return null;
        }
        try {
            // The closer shuts both registered streams when the block exits, including when
            // reading throws.
            try (Closer closer = Closer.create()) {
                FileInputStream fis = closer.register(new FileInputStream(f));
                BufferedInputStream bis = closer.register(new BufferedInputStream(fis));
                ClipboardReader reader = clipboardFormat.getReader(bis);

                Clipboard c = reader.read();
                return new ClipboardHolder(c);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static ClipboardHolder loadSchematicIntoClipboard(World world, String schematicName) {
        WorldEdit worldEdit = WorldEdit.getInstance();
        LocalConfiguration config = worldEdit.getConfiguration();
        // Resolves WorldEdit's configured schematic save directory against its working directory.
        File dir = worldEdit.getWorkingDirectoryFile(config.saveDir);
        return loadSchematicIntoClipboard(world, schematicName, dir);
    }

    public static void rotateClipboard(ClipboardHolder clipboard, byte rotate) {
        // rotate counts quarter turns about the vertical axis.
        Transform affineTransform = new AffineTransform().rotateY(rotate * 90);
        // For example, rotate 3 gives a 270-degree turn; setTransform replaces any earlier
        // transform rather than adding to it.
        clipboard.setTransform(affineTransform);
    }

    public static EditSession createEditSession(Player player, World world){
        // The world argument is unused; the session comes from the WorldEdit plugin for this
        // player.
        return ((WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit")).createEditSession(player);
    }

    public static EditSession place(EditSession editSession, ClipboardHolder clipboardHolder, World world, int x, int z, int lowestBlockY, boolean ignoreAir){
        BlockVector3 to = BlockVector3.at(x, lowestBlockY, z);
        // Moving the origin to the minimum corner makes the paste target that corner, so the
        // schematic's lowest corner lands at (x, lowestBlockY, z).
        clipboardHolder.getClipboard().setOrigin(clipboardHolder.getClipboard().getMinimumPoint());
        Operation operation = clipboardHolder
                .createPaste(editSession).to(to).ignoreAirBlocks(ignoreAir)
                .build();
        try {
            // A failure is printed, and the session is still returned.
            Operations.completeLegacy(operation);
        } catch (WorldEditException e) {
            e.printStackTrace();
        }
        return editSession;
    }

}
