/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.extent.Extent;
import com.sk89q.worldedit.extent.clipboard.Clipboard;
import com.sk89q.worldedit.math.transform.AffineTransform;
import com.sk89q.worldedit.math.transform.Transform;

public class ClipboardHolder {
    private final Clipboard clipboard;
    private Transform transform = new AffineTransform();

    public ClipboardHolder(Clipboard clipboard) {
        this.clipboard = clipboard;
    }

    public Clipboard getClipboard() {
        return clipboard;
    }

    public Transform getTransform() {
        return transform;
    }

    /**
     * A null transform is stored as given here, whereas WorldEdit rejects it.
     */
    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    public PasteBuilder createPaste(Extent targetExtent) {
        return new PasteBuilder(this, targetExtent);
    }
}
