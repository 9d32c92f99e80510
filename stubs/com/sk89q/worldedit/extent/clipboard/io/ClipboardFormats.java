/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.extent.clipboard.BlockArrayClipboard;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.math.BlockVector3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

/** The stand-in's one schematic format: plain text, one block a line, "x y z MATERIAL". */
public final class ClipboardFormats {
    private static final ClipboardFormat PLAIN_TEXT = inputStream -> () -> read(inputStream);

    private ClipboardFormats() {
    }

    /** Null for a file that is not in the plain-text format. */
    public static ClipboardFormat findByFile(File file) {
        try (InputStream inputStream = new FileInputStream(file)) {
            read(inputStream);
            return PLAIN_TEXT;
        } catch (IOException e) {
            return null;
        }
    }

    private static Clipboard read(InputStream inputStream) throws IOException {
        Map<BlockVector3, Material> blocks = new LinkedHashMap<>();
        for (String line : new String(inputStream.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
            String[] parts = line.trim().split("\\s+");
            if (line.isBlank()) {
                continue;
            }
            try {
                if (parts.length != 4) {
                    throw new IllegalArgumentException("four fields wanted");
                }
                blocks.put(BlockVector3.at(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])),
                        Material.valueOf(parts[3]));
            } catch (IllegalArgumentException e) {
                throw new IOException("Not a block line: " + line, e);
            }
        }
        if (blocks.isEmpty()) {
            throw new IOException("No blocks");
        }
        return new BlockArrayClipboard(blocks);
    }
}
