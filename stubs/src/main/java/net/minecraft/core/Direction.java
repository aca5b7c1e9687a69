package net.minecraft.core;

/**
 * Stand-in for Minecraft's direction type; only its axes are used.
 */
public final class Direction {

    private Direction() {
    }

    /** The three axes of the world. */
    public enum Axis {
        X, Y, Z
    }
}
