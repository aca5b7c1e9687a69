package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/**
 * Decides whether a mob should hop, and if so how. Pure -- no Minecraft access.
 * <p>
 * A hop either clears an obstacle ahead ({@link #planHopOverObstacle}) or crosses a
 * hole in the floor, leaping the width of the gap ({@link #planHopAcrossGap}). Both
 * first prove the flight clear of terrain (see {@link HopClearance}), then prove the
 * landing (see {@link HopLanding}), then size the jump (see {@link HopReach}).
 */
@UtilityClass
public final class HopPlanner {

    /**
     * Entry point; every outcome is a HopDecision, never null. A positive height ahead routes to
     * the obstacle path, otherwise the gap path, so exactly one of the two runs.
     */
    public static HopDecision planHop(ObstacleProbe probe, HopSubject subject, HopLimits limits) {
        HopColumns columns = HopColumns.createAndGetFor(subject, limits.getObstacleReach());

        // The highest collision top in the first column ahead, up to the maximum hop height.
        double obstacleTop = ColumnScan.getHighestCollisionTop(probe, columns.getColumnXAt(0), columns.getColumnZAt(0),
                subject.getFeetY(), limits.getMaxHopHeight());
        double obstacleHeight = obstacleTop - subject.getFeetY();

        // The SURFACE_EPSILON tolerance keeps a flush floor, whose top equals feet Y within
        // rounding, from reading as an obstacle.
        if (obstacleHeight > ColumnScan.SURFACE_EPSILON) {
            return planHopOverObstacle(probe, subject, columns, limits, obstacleHeight);
        }
        // Nothing to climb ahead, but the floor underfoot may end there instead.
        return planHopAcrossGap(probe, subject, columns, limits);
    }

    /** The obstacle is a step in the floor. */
    private static HopDecision planHopOverObstacle(ObstacleProbe probe, HopSubject subject, HopColumns columns,
            HopLimits limits, double obstacleHeight) {

        // A lip the mob walks up costs nothing.
        if (obstacleHeight <= limits.getMinObstacleHeight() + ColumnScan.SURFACE_EPSILON) {
            // Checked before the height cap, so a lip is refused as a step even when the cap is
            // set below it.
            return HopDecision.createAndGetRefusal(HopRefusal.OBSTACLE_BELOW_STEP_HEIGHT);
        }
        // Too tall to hop over.
        if (obstacleHeight > limits.getMaxHopHeight() + ColumnScan.SURFACE_EPSILON) {
            return HopDecision.createAndGetRefusal(HopRefusal.OBSTACLE_TOO_TALL);
        }

        // The flight over the obstacle must be clear of terrain.
        double obstacleTop = subject.getFeetY() + obstacleHeight;
        // Clearance is proven before any landing search, so a blocked flight is refused even where
        // a landing exists.
        HopRefusal refusal = HopClearance.findPathRefusal(probe, subject, columns, limits, obstacleTop, 1);
        if (refusal != HopRefusal.NONE) {
            return HopDecision.createAndGetRefusal(refusal);
        }

        // Where the hop lands: the first support below the obstacle top in the column just past it.
        double landingY = ColumnScan.findSupportBelow(probe, columns.getColumnXAt(1), columns.getColumnZAt(1),
                obstacleTop, limits.getMaxDropHeight());
        // NEGATIVE_INFINITY is the sentinel for no support found within the drop limit.
        if (landingY == Double.NEGATIVE_INFINITY) {
            // No support past the obstacle: refuse, or size the hop as landing at the starting height.
            return limits.isRequireSolidLanding()
                    ? HopDecision.createAndGetRefusal(HopRefusal.NO_LANDING_SUPPORT)
                    : HopReach.createAndGetDecision(subject, columns, limits, obstacleHeight, 1, subject.getFeetY());
        }

        // The obstacle is one column ahead and the landing is the column past it, hence
        // landingSteps of 1.
        return createAndGetLandedDecision(probe, subject, columns, limits, obstacleHeight, 1, landingY);
    }

    /** Nothing collides ahead -- the floor underfoot may simply end. Leap the hole. */
    private static HopDecision planHopAcrossGap(ObstacleProbe probe, HopSubject subject, HopColumns columns,
            HopLimits limits) {

        // Ground within step height below the first column means the floor continues; there is no hole.
        double groundAhead = ColumnScan.findSupportBelow(probe, columns.getColumnXAt(0), columns.getColumnZAt(0),
                subject.getFeetY(), limits.getMinObstacleHeight());
        // Support found within step height means the floor continues, so this is neither an
        // obstacle nor a gap.
        if (groundAhead != Double.NEGATIVE_INFINITY) {
            return HopDecision.createAndGetRefusal(HopRefusal.NO_OBSTACLE);
        }

        // A null crossing means no landing surface was found across the gap.
        GapCrossing crossing = GapScan.findAndGetCrossing(probe, subject, columns, limits);
        if (crossing == null) {
            return HopDecision.createAndGetRefusal(HopRefusal.NO_LANDING_ACROSS_GAP);
        }
        // The width is checked only after a landing is found, so an endless drop reports no
        // landing rather than too wide.
        if (crossing.getGapColumns() > GapScan.getMaxGapColumns(limits)) {
            return HopDecision.createAndGetRefusal(HopRefusal.GAP_TOO_WIDE);
        }

        // A far side no higher than the hole's floor is not worth leaping to.
        if (!isFarSideAboveTheHole(probe, subject, columns, limits, crossing)) {
            // Refused with NO_OBSTACLE, the same as flat ground, because a far side at or below
            // the hole floor is just a step down.
            return HopDecision.createAndGetRefusal(HopRefusal.NO_OBSTACLE);
        }

        // The landing column index equals the gap width in columns, counted from the first column
        // ahead.
        int landingSteps = crossing.getGapColumns();

        // The flight across the gap must be clear of terrain -- see HopClearance.
        HopRefusal refusal = HopClearance.findPathRefusal(probe, subject, columns, limits, subject.getFeetY(),
                landingSteps);
        if (refusal != HopRefusal.NONE) {
            return HopDecision.createAndGetRefusal(refusal);
        }

        // An obstacle height of 0.0 tells HopReach this is a gap, which selects the gap jump power
        // and body margin.
        return createAndGetLandedDecision(probe, subject, columns, limits, 0.0, landingSteps,
                crossing.getLandingSurfaceY());
    }

    /**
     * True when the far side rises above the floor beneath the hole. A hole with no floor
     * within the drop limit counts as lower than the far side.
     */
    private static boolean isFarSideAboveTheHole(ObstacleProbe probe, HopSubject subject, HopColumns columns,
            HopLimits limits, GapCrossing crossing) {
        // The floor is searched in column 0, the first hole column, down to the drop limit.
        double holeFloor = ColumnScan.findSupportBelow(probe, columns.getColumnXAt(0), columns.getColumnZAt(0),
                subject.getFeetY(), limits.getMaxDropHeight());
        return holeFloor == Double.NEGATIVE_INFINITY
                || crossing.getLandingSurfaceY() > holeFloor + ColumnScan.SURFACE_EPSILON;
    }

    /** Checks the landing, then sizes the hop to reach it. */
    private static HopDecision createAndGetLandedDecision(ObstacleProbe probe, HopSubject subject, HopColumns columns,
            HopLimits limits, double obstacleHeight, int landingSteps, double landingY) {
        HopRefusal refusal = HopLanding.findLandingRefusal(probe, subject, columns, limits, landingSteps, landingY);
        if (refusal != HopRefusal.NONE) {
            return HopDecision.createAndGetRefusal(refusal);
        }
        return HopReach.createAndGetDecision(subject, columns, limits, obstacleHeight, landingSteps, landingY);
    }
}
