package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/**
 * Looks past an obstacle for a surface a mob can land on.
 */
@UtilityClass
public class GapScan {

    /**
     * Columns searched beyond the widest gap allowed, where the landing after
     * such a gap sits.
     */
    private static final int LOOK_AHEAD_COLUMNS = 1;

    /**
     * Returns the nearest surface beyond the obstacle, or {@code null} when
     * none lies within reach.
     */
    public static GapCrossing findAndGetCrossing(ObstacleProbe probe, HopSubject subject, HopColumns columns, HopLimits limits) {
        // A gap of N columns lands at column N+1, so one extra column is searched.
        int lookAheadEnd = getMaxGapColumns(limits) + LOOK_AHEAD_COLUMNS;

        // Starts at one, the column after the obstacle; the first surface found is used, so the
        // nearest landing always wins.
        for (int steps = 1; steps <= lookAheadEnd; steps++) {
            double surface = ColumnScan.findLandingSurface(
                    probe,
                    columns.getColumnXAt(steps),
                    columns.getColumnZAt(steps),
                    subject.getFeetY(),
                    limits.getMaxHopHeight(),
                    limits.getMaxDropHeight());

            if (surface != Double.NEGATIVE_INFINITY) {
                return new GapCrossing(steps, surface);
            }
        }
        return null;
    }

    /**
     * Whole columns a gap may span, from the configured maximum gap width.
     */
    public static int getMaxGapColumns(HopLimits limits) {
        // Epsilon keeps a width such as 2.0 read as 1.9999 from rounding down to 1.
        return (int) Math.floor(limits.getMaxGapWidth() + ColumnScan.SURFACE_EPSILON);
    }
}
