package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/**
 * The jump arc model: the power needed to reach a height, the ticks an arc spends at or above
 * that height, and the horizontal speed that covers a distance in a given number of ticks.
 */
@UtilityClass
public final class JumpPhysics {

    /** Power of a vanilla jump. */
    public static final double VANILLA_JUMP_POWER = 0.42;

    /** Apex height of a vanilla jump. */
    public static final double VANILLA_JUMP_APEX = 1.2522;

    /**
     * Floor for computed power, also returned for a height of zero or less.
     */
    public static final double MIN_JUMP_POWER = 0.3;

    public static final double MAX_JUMP_POWER = 0.8;

    public static final double MAX_HORIZONTAL_SPEED = 0.6;

    private static final double GRAVITY_PER_TICK = 0.08;

    private static final double VERTICAL_DRAG = 0.98;

    private static final int MAX_SIMULATED_TICKS = 200;

    /** Jump power whose apex reaches the given height, scaled from the vanilla jump and clamped. */
    public static double getJumpPowerForHeight(double height) {
        if (height <= 0) {
            return MIN_JUMP_POWER;
        }
        // Apex grows with the square of power, so power scales with the square root of height. For
        // example, 0.3131 is a quarter of the vanilla apex, giving 0.21, which is raised to 0.3.
        double power = VANILLA_JUMP_POWER * Math.sqrt(height / VANILLA_JUMP_APEX);
        return Math.max(MIN_JUMP_POWER, Math.min(MAX_JUMP_POWER, power));
    }

    /**
     * Simulates the jump tick by tick and returns the span of ticks during which it stays at or
     * above {@code height}, stopping once it falls below the landing.
     */
    public static FlightWindow findAndGetFlightWindow(double jumpPower, double landingDrop, double height) {
        double lift = 0.0;
        double velocity = jumpPower;
        int firstTick = 0;
        int lastTick = 0;
        // A landing never reached stops at MAX_SIMULATED_TICKS, not at the break.
        for (int tick = 1; tick <= MAX_SIMULATED_TICKS; tick++) {
            lift += velocity;
            if (lift >= height - ColumnScan.SURFACE_EPSILON) {
                // The first tick at height is kept; lastTick keeps moving to the latest tick at or
                // above the height.
                firstTick = firstTick == 0 ? tick : firstTick;
                lastTick = tick;
            }
            // Falling and below the landing: the flight is over.
            if (velocity < 0 && lift <= -landingDrop) {
                // The break needs falling velocity, so a landing above the start is not mistaken
                // for one on the way up.
                break;
            }
            // Velocity is updated after the position, as gravity and then drag: 0.42 becomes
            // (0.42-0.08)*0.98=0.3332.
            velocity = (velocity - GRAVITY_PER_TICK) * VERTICAL_DRAG;
        }
        // An arc that never reaches the height has no window.
        return firstTick == 0 ? FlightWindow.createAndGetEmpty() : new FlightWindow(firstTick, lastTick);
    }

    public static double getHorizontalSpeedForDistance(double distance, int ticks) {
        // ticks is at least 1 for a non-empty window, so this never divides by zero here.
        return distance / ticks;
    }
}
