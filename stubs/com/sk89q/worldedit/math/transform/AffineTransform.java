/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.math.transform;

import com.sk89q.worldedit.math.BlockVector3;

/** Only turns about the vertical axis, by whole quarter turns; new ones are the identity. */
public class AffineTransform implements Transform {
    private final double degrees;

    public AffineTransform() {
        this(0);
    }

    private AffineTransform(double degrees) {
        this.degrees = degrees;
    }

    public AffineTransform rotateY(double theta) {
        return new AffineTransform(degrees + theta);
    }

    @Override
    public BlockVector3 apply(BlockVector3 vector) {
        int cos = (int) Math.round(Math.cos(Math.toRadians(degrees)));
        int sin = (int) Math.round(Math.sin(Math.toRadians(degrees)));
        return BlockVector3.at(vector.x() * cos + vector.z() * sin, vector.y(), vector.z() * cos - vector.x() * sin);
    }
}
