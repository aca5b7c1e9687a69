package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/**
 * Tests whether the arc itself is flyable, against the surfaces it crosses.
 *
 * @see HopLanding for the landing square
 */
@UtilityClass
public class HopClearance {

    /**
     * Returns the first refusal reason for a hop whose peak is {@code peakY},
     * or {@link HopRefusal#NONE} when the arc is flyable.
     *
     * @param landingSteps columns from the obstacle to the landing; every
     *                     column before the landing is judged
     */
    public static HopRefusal findPathRefusal(ObstacleProbe probe, HopSubject subject, HopColumns columns, HopLimits limits, double peakY, int landingSteps) {
        // The rise has to fit above take-off first.
        double clearanceNeeded = peakY - subject.getFeetY() + subject.getHeight();
        // The take-off column must hold the body from the feet up to the peak plus its height.
        if (!ColumnScan.isClearAbove(probe, columns.getMobBlockX(), columns.getMobBlockZ(), subject.getFeetY(), clearanceNeeded)) {
            return HopRefusal.NO_HEADROOM_TO_RISE;
        }

        // Check every column from the obstacle up to, but not including, the
        // landing.
        for (int step = 0; step < landingSteps; step++) {
            HopRefusal refusal = findColumnRefusal(
                    probe,
                    subject,
                    limits,
                    columns.getColumnXAt(step),
                    columns.getColumnZAt(step),
                    peakY);
            if (refusal != HopRefusal.NONE) {
                return refusal;
            }
        }
        return HopRefusal.NONE;
    }

    /**
     * @return the column's first refusal reason
     */
    private static HopRefusal findColumnRefusal(ObstacleProbe probe, HopSubject subject, HopLimits limits, int blockX, int blockZ, double peakY) {
        if (!ColumnScan.isClearAbove(probe, blockX, blockZ, peakY, subject.getHeight())) {
            return HopRefusal.NO_HEADROOM_OVER_OBSTACLE;
        }
        // Hazards are scanned over the whole swept height, from the feet to the top of the body at
        // the peak.
        if (limits.isRefuseHazardousLanding() && ColumnScan.hasHazardBetween(probe, blockX, blockZ, subject.getFeetY(), peakY + subject.getHeight())) {
            return HopRefusal.HAZARDOUS_PATH;
        }
        return HopRefusal.NONE;
    }
}
