package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/**
 * Column-level queries against an {@link ObstacleProbe}.
 *
 * <p>Everything here reads the world through the probe. Nothing reaches
 * "minecraft", so every method is testable against a fixed world. The value
 * returned most often is a <em>surface</em>: the top of whatever a body at that
 * spot would be resting on.</p>
 */
@UtilityClass
public class ColumnScan {

    /**
     * Surfaces within this slack are treated as the same height.
     *
     * <p>Bridges boundary cases that would otherwise be decided by floating
     * point rounding.</p>
     */
    public static final double SURFACE_EPSILON = 1.0e-4D;

    /**
     * Returns the top of the <em>highest</em> collision in the column, scanning
     * upward from {@code feetY} for {@code searchHeight} blocks. Returns
     * {@code feetY} when nothing rises into that range.
     *
     * <p>Scans every block in the range rather than assuming a whole cube of
     * terrain, so half slabs, snow layers, and carpets are read at their true
     * height.</p>
     */
    public static double getHighestCollisionTop(ObstacleProbe probe, int blockX, int blockZ, double feetY, double searchHeight) {
        double surface = feetY;
        // The range is inclusive of the top block, so a 1.0 search from y 64.0 reads blocks 64 and
        // 65.
        int topBlockY = (int) Math.floor(feetY + searchHeight);

        for (int blockY = (int) Math.floor(feetY); blockY <= topBlockY; blockY++) {
            double top = probe.getCollisionTop(blockX, blockY, blockZ);
            // Starting at feetY means nothing below the feet lowers the result; the highest top
            // wins.
            if (top > surface) {
                surface = top;
            }
        }
        return surface;
    }

    /**
     * Reports whether a body of {@code height} standing on a surface at
     * {@code surfaceY} clears every block in the column.
     */
    public static boolean isClearAbove(ObstacleProbe probe, int blockX, int blockZ, double surfaceY, double height) {
        // Epsilons trim both ends: a body 2.0 tall on 64.0 checks blocks 64 and 65 only, not 66.
        int topBlockY = (int) Math.floor(surfaceY + height - SURFACE_EPSILON);

        for (int blockY = (int) Math.floor(surfaceY + SURFACE_EPSILON); blockY <= topBlockY; blockY++) {
            // A block whose top sits at the surface itself, such as the floor slab, does not count
            // as blocking.
            if (probe.getCollisionTop(blockX, blockY, blockZ) > surfaceY + SURFACE_EPSILON) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the surface beneath a body whose feet are at {@code fromY},
     * falling no further than {@code maxDrop} blocks. Returns
     * {@link Double#NEGATIVE_INFINITY} when nothing supports it within reach.
     */
    public static double findSupportBelow(ObstacleProbe probe, int blockX, int blockZ, double fromY, double maxDrop) {
        // Clamped to the world floor so a large drop never scans below the build limit.
        int lowestBlockY = Math.max((int) Math.floor(fromY - maxDrop), probe.getLowestBlockY());

        for (int blockY = (int) Math.floor(fromY); blockY >= lowestBlockY; blockY--) {
            double top = probe.getCollisionTop(blockX, blockY, blockZ);
            // The first top at or below the feet going down is the support; anything higher is a
            // block the body is inside, so it is skipped.
            if (top != ObstacleProbe.NO_COLLISION && top <= fromY + SURFACE_EPSILON) {
                return top;
            }
        }
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * Returns the surface a hop would <em>land</em> on in the column at
     * {@code blockX, blockZ}, accepting rises up to {@code maxRise} and drops up
     * to {@code maxDrop}.
     *
     * <p>The support scan only finds surfaces at or below take-off, so a
     * raised surface is looked for first. A column rising higher than
     * {@code maxRise} has no landing.</p>
     */
    public static double findLandingSurface(ObstacleProbe probe, int blockX, int blockZ, double feetY, double maxRise, double maxDrop) {
        double raisedTop = getHighestCollisionTop(probe, blockX, blockZ, feetY, maxRise);

        // Any collision above the allowed rise makes the column a wall, even if a lower step also
        // exists.
        if (raisedTop > feetY + maxRise + SURFACE_EPSILON) {
            return Double.NEGATIVE_INFINITY;
        }
        // A rise within the limit wins over a drop; only a flat or lower column falls through to
        // the support scan.
        if (raisedTop > feetY + SURFACE_EPSILON) {
            return raisedTop;
        }

        return findSupportBelow(probe, blockX, blockZ, feetY, maxDrop);
    }

    /**
     * Reports whether the column supports a body standing at {@code surfaceY}.
     */
    public static boolean hasSurfaceAt(ObstacleProbe probe, int blockX, int blockZ, double surfaceY) {
        // A drop of only epsilon means the support must sit flush with surfaceY, not somewhere
        // below it.
        double support = findSupportBelow(probe, blockX, blockZ, surfaceY, SURFACE_EPSILON);
        return support != Double.NEGATIVE_INFINITY
                && surfaceY - support <= SURFACE_EPSILON;
    }

    /**
     * Reports whether any block within the body's height range from
     * {@code fromY} to {@code toY} is a hazard.
     */
    public static boolean hasHazardBetween(ObstacleProbe probe, int blockX, int blockZ, double fromY, double toY) {
        int lowBlockY = (int) Math.floor(fromY);
        // The top end excludes a block the body only touches: toY 66.0 scans up to block 65.
        int highBlockY = (int) Math.floor(toY - SURFACE_EPSILON);

        for (int blockY = lowBlockY; blockY <= highBlockY; blockY++) {
            if (probe.isHazard(blockX, blockY, blockZ)) {
                return true;
            }
        }
        return false;
    }
}
