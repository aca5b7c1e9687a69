package dev.welvotra.mobhop.logic;

/**
 * Read-only access to the world around a hopping mob. Everything the planner decides is
 * derived through this interface, so the planning logic stays free of Minecraft types.
 * <p>
 * Heights are block tops in world Y. {@link #getCollisionTop} is the top of what a mob
 * would <em>collide</em> with.
 */
public interface ObstacleProbe {

    /** Returned by {@link #getCollisionTop} when the block offers no collision. */
    double NO_COLLISION = Double.NEGATIVE_INFINITY;

    /**
     * The top of the collision shape at one block, in world Y, or {@link #NO_COLLISION}
     * when it offers none.
     */
    double getCollisionTop(int blockX, int blockY, int blockZ);

    /** True when the block is a hazard to a mob. */
    boolean isHazard(int blockX, int blockY, int blockZ);

    /** The lowest block Y the probe covers. */
    int getLowestBlockY();
}
