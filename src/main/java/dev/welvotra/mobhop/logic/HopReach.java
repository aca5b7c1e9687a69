package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/** Turns a proven obstacle and landing into a concrete jump: its power and the horizontal speed that reaches it. */
@UtilityClass
public final class HopReach {

    /**
     * @param obstacleHeight height of the obstacle cleared, or {@code 0} for an air gap
     * @param landingSteps   block columns ahead of the mob where the hop lands
     * @param landingY       top-face Y the hop lands on
     */
    public static HopDecision createAndGetDecision(HopSubject subject, HopColumns columns, HopLimits limits,
            double obstacleHeight, int landingSteps, double landingY) {
        // The same SURFACE_EPSILON threshold as HopPlanner; a height of 0 passed for a gap makes
        // this true.
        boolean crossingGap = obstacleHeight <= ColumnScan.SURFACE_EPSILON;

        double jumpPower = getJumpPowerFor(obstacleHeight, limits, crossingGap);

        // Landing drop is positive when the landing is below the feet; for a gap the window is the
        // ticks at or above feet height, or above a landing raised over the feet.
        FlightWindow window = JumpPhysics.findAndGetFlightWindow(jumpPower, subject.getFeetY() - landingY,
                Math.max(obstacleHeight, landingY - subject.getFeetY()));
        // An empty window means the arc never reaches the obstacle or the raised landing.
        if (window.isEmpty()) {
            return HopDecision.createAndGetRefusal(HopRefusal.LANDING_OUT_OF_REACH);
        }

        double distance = getDistanceToLanding(subject, columns, landingSteps, crossingGap);

        // Spread the distance over the ticks of the flight window.
        double speed = JumpPhysics.getHorizontalSpeedForDistance(distance, window.getTickCount());
        // Checked before the forward boost is applied, so the boost can only raise the speed,
        // never rescue an unreachable hop.
        if (speed > JumpPhysics.MAX_HORIZONTAL_SPEED) {
            return HopDecision.createAndGetRefusal(HopRefusal.LANDING_OUT_OF_REACH);
        }

        // Never slower than the configured forward boost.
        return HopDecision.createAndGetHop(jumpPower, Math.max(speed, limits.getForwardBoost()), window.getLastTick(),
                obstacleHeight);
    }

    /**
     * The lift a jump needs. An obstacle is sized to its own height plus a margin; a gap is
     * given at least a vanilla jump.
     */
    private static double getJumpPowerFor(double obstacleHeight, HopLimits limits, boolean crossingGap) {
        double power = JumpPhysics.getJumpPowerForHeight(obstacleHeight + limits.getClearanceMargin());
        return crossingGap ? Math.max(power, JumpPhysics.VANILLA_JUMP_POWER) : power;
    }

    /**
     * The horizontal distance along the heading to the landing column, measured on the stepping
     * axis and scaled by the dominant heading component.
     */
    private static double getDistanceToLanding(HopSubject subject, HopColumns columns, int landingSteps,
            boolean crossingGap) {

        // Crossing a gap, aim half the body width past the near edge so the body ends over the landing block.
        double bodyMargin = crossingGap ? subject.getWidth() * 0.5 : 0.0;
        // Distance is measured on whichever axis the column step moves along; X wins when both
        // step.
        double axisDistance = columns.getStepX() != 0
                ? getAxisDistance(subject.getX(), columns.getColumnXAt(landingSteps), columns.getStepX(), bodyMargin)
                : getAxisDistance(subject.getZ(), columns.getColumnZAt(landingSteps), columns.getStepZ(), bodyMargin);

        // Dividing by the larger heading component turns axis distance into distance along the
        // heading. For example, heading (0.6, 0.8) stepping in Z with 2.0 axial gives 2.5. A zero
        // heading divides by zero.
        double dominantAxis = Math.max(Math.abs(subject.getDirectionX()), Math.abs(subject.getDirectionZ()));
        return axisDistance / dominantAxis;
    }

    /**
     * The axial distance from the centre to the landing block's edge nearest the mob, moved
     * {@code bodyMargin} further into the landing block.
     */
    private static double getAxisDistance(double centre, int landingBlock, int step, double bodyMargin) {
        // Stepping +1 meets the block at its low face; stepping -1 meets it at landingBlock+1. For
        // example, centre 10.3, block 12, step +1, margin 0.3 gives 2.0.
        double nearEdge = step > 0 ? landingBlock : landingBlock + 1.0;
        return (nearEdge + step * bodyMargin - centre) * step;
    }
}
