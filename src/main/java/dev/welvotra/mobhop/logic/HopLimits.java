package dev.welvotra.mobhop.logic;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** Tunable limits on what a mob is allowed to hop over — one holder instead of a long parameter list. */
@Getter
@AllArgsConstructor
public final class HopLimits {

    /** The tallest obstacle a mob hops over; taller obstacles are refused. */
    private final double maxHopHeight;

    /** Obstacles at or below this are just steps the mob walks up — not worth hopping. */
    private final double minObstacleHeight;

    /** Height margin above the obstacle the mob clears, so it does not nick the edge. */
    private final double clearanceMargin;

    /** How far ahead along the heading to look for the obstacle and the hole. */
    private final double obstacleReach;

    /** How far below the start the search for a landing surface reaches. */
    private final double maxDropHeight;

    /** The widest gap the mob hops across. */
    private final double maxGapWidth;

    /** Minimum horizontal speed a hop is given. */
    private final double forwardBoost;

    /** Whether a hop whose landing is hazardous is refused. */
    private final boolean refuseHazardousLanding;

    /**
     * Whether a hop over an obstacle needs support past it within the drop limit. When false,
     * a hop with no such support is sized as though it lands at the starting height.
     */
    private final boolean requireSolidLanding;
}
