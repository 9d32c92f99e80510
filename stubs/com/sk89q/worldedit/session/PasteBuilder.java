/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.function.operation.Operation;
import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Material;

/** Each block lands at to + transform(block - origin). */
public class PasteBuilder {
    private final ClipboardHolder holder;
    private final Extent targetExtent;
    private BlockVector3 to = BlockVector3.at(0, 0, 0);
    private boolean ignoreAirBlocks;

    PasteBuilder(ClipboardHolder holder, Extent targetExtent) {
        this.holder = holder;
        this.targetExtent = targetExtent;
    }

    public PasteBuilder to(BlockVector3 to) {
        this.to = to;
        return this;
    }

    public PasteBuilder ignoreAirBlocks(boolean ignoreAirBlocks) {
        this.ignoreAirBlocks = ignoreAirBlocks;
        return this;
    }

    public Operation build() {
        Clipboard clipboard = holder.getClipboard();
        return () -> {
            clipboard.getBlocks().forEach((position, block) -> {
                if (!(ignoreAirBlocks && block == Material.AIR)) {
                    // The holder's transform is read as the operation runs, whereas WorldEdit
                    // fixes it when createPaste is called.
                    targetExtent.setBlock(to.add(holder.getTransform().apply(position.subtract(clipboard.getOrigin()))), block);
                }
            });
            return null;
        };
    }
}
