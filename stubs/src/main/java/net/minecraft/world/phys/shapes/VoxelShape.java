package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

/**
 * Stand-in for Minecraft's collision shape: a box spanning the whole block across and rising
 * from its floor to {@code height}; a height of zero or less is no shape at all.
 */
public class VoxelShape {

    private final double height;

    public VoxelShape(double height) {
        this.height = height;
    }

    public boolean isEmpty() {
        return height <= 0.0;
    }

    /** The shape's highest extent along {@code axis}, within the block. */
    public double max(Direction.Axis axis) {
        return axis == Direction.Axis.Y ? height : 1.0;
    }
}
