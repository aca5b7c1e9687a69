package dev.welvotra.mobhop.config;

import lombok.experimental.UtilityClass;

/**
 * The valid range of every numeric config key, in one place.
 * <p>
 * {@link #HEIGHT_BAND_FLOOR} keeps {@code minObstacleHeight} strictly below
 * {@code maxHopHeight}.
 */
@UtilityClass
public class MobHopConfigLimits {

    /** Lowest clamped value of {@code maxHopHeight}. */
    public static final double MAX_HOP_HEIGHT_FLOOR = 0.6;

    /** Highest clamped value of {@code maxHopHeight}. */
    public static final double MAX_HOP_HEIGHT_CEIL = 3.0;

    /** Lowest clamped value of {@code minObstacleHeight}. */
    public static final double MIN_OBSTACLE_HEIGHT_FLOOR = 0.1;

    /** Highest clamped value of {@code minObstacleHeight}. */
    public static final double MIN_OBSTACLE_HEIGHT_CEIL = 2.0;

    /** Closest {@code minObstacleHeight} may sit below {@code maxHopHeight}. */
    public static final double HEIGHT_BAND_FLOOR = 0.1;

    /** Lowest clamped value of {@code clearanceMargin}. */
    public static final double CLEARANCE_MARGIN_FLOOR = 0.0;

    /** Highest clamped value of {@code clearanceMargin}. */
    public static final double CLEARANCE_MARGIN_CEIL = 1.0;

    /** Lowest clamped value of {@code forwardBoost}. */
    public static final double FORWARD_BOOST_FLOOR = 0.0;

    /** Highest clamped value of {@code forwardBoost}. */
    public static final double FORWARD_BOOST_CEIL = 0.6;

    /** Lowest clamped value of {@code maxGapWidth}. */
    public static final double MAX_GAP_WIDTH_FLOOR = 0.0;

    /** Highest clamped value of {@code maxGapWidth}. */
    public static final double MAX_GAP_WIDTH_CEIL = 2.0;

    /** Lowest clamped value of {@code obstacleReach}, just above zero. */
    public static final double OBSTACLE_REACH_FLOOR = 0.05;

    /** Highest clamped value of {@code obstacleReach}. */
    public static final double OBSTACLE_REACH_CEIL = 1.0;

    /** Lowest clamped value of {@code maxDropHeight}. */
    public static final double MAX_DROP_HEIGHT_FLOOR = 0.0;

    /** Highest clamped value of {@code maxDropHeight}. */
    public static final double MAX_DROP_HEIGHT_CEIL = 8.0;

    /** Lowest clamped value of {@code hopCooldownTicks}. */
    public static final int HOP_COOLDOWN_TICKS_FLOOR = 1;

    /** Highest clamped value of {@code hopCooldownTicks}. */
    public static final int HOP_COOLDOWN_TICKS_CEIL = 200;

    /** Lowest clamped value of {@code checkIntervalTicks}. */
    public static final int CHECK_INTERVAL_TICKS_FLOOR = 1;

    /** Highest clamped value of {@code checkIntervalTicks}. */
    public static final int CHECK_INTERVAL_TICKS_CEIL = 40;

    /** Lowest clamped value of {@code reloadCheckSeconds}. */
    public static final int RELOAD_CHECK_SECONDS_FLOOR = 1;

    /** Highest clamped value of {@code reloadCheckSeconds}. */
    public static final int RELOAD_CHECK_SECONDS_CEIL = 300;
}
