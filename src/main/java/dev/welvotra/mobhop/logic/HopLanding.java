package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/**
 * Tests whether a landing square is occupiable, and whether a surface really is
 * <em>a</em> landing at all.
 *
 * @see HopClearance for the arc between the two squares
 */
@UtilityClass
public class HopLanding {

    /**
     * Returns the first refusal reason for landing on {@code landingY} at
     * {@code landingSteps}, or {@link HopRefusal#NONE} when it is occupiable.
     */
    public static HopRefusal findLandingRefusal(ObstacleProbe probe, HopSubject subject, HopColumns columns, HopLimits limits, int landingSteps, double landingY) {
        int landingBlockX = columns.getColumnXAt(landingSteps);
        int landingBlockZ = columns.getColumnZAt(landingSteps);

        // Order sets the reported reason: headroom, then pad width, then hazard.
        if (!ColumnScan.isClearAbove(probe, landingBlockX, landingBlockZ, landingY, subject.getHeight())) {
            return HopRefusal.NO_HEADROOM_AT_LANDING;
        }

        if (!isPadWideEnoughForBody(probe, subject, columns, landingSteps, landingY)) {
            return HopRefusal.LANDING_PAD_TOO_NARROW;
        }

        if (limits.isRefuseHazardousLanding()
                && ColumnScan.hasHazardBetween(probe, landingBlockX, landingBlockZ, landingY - 1.0D, landingY + subject.getHeight())) {
            return HopRefusal.HAZARDOUS_LANDING;
        }
        return HopRefusal.NONE;
    }

    /**
     * Checks that the columns beyond the landing column, as many as the body's
     * width needs, also offer a surface at {@code landingY}.
     */
    private static boolean isPadWideEnoughForBody(ObstacleProbe probe, HopSubject subject, HopColumns columns, int landingSteps, double landingY) {
        // Epsilon keeps a width of exactly 1.0 at one column; a width of 1.4 needs two.
        int widthColumns = (int) Math.ceil(subject.getWidth() - ColumnScan.SURFACE_EPSILON);

        // The landing column is already known to hold the surface, so only the extra columns past
        // it are tested; a body of width one or less tests none.
        for (int column = landingSteps + 1; column < landingSteps + widthColumns; column++) {
            if (!ColumnScan.hasSurfaceAt(probe, columns.getColumnXAt(column), columns.getColumnZAt(column), landingY)) {
                return false;
            }
        }
        return true;
    }
}
