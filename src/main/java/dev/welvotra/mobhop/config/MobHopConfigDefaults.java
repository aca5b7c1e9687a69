package dev.welvotra.mobhop.config;

import lombok.experimental.UtilityClass;

/**
 * The shipped default value of every numeric hop key, in one place.
 * <p>
 * Booleans are omitted: their shipped value is the field default of
 * {@link MobHopConfig}.
 */
@UtilityClass
public class MobHopConfigDefaults {

    /** Tallest obstacle a hop may clear by default, in blocks. */
    public static final double MAX_HOP_HEIGHT = 1.5;

    /** Height at or below which vanilla's own step-up handles the obstacle, in blocks. */
    public static final double MIN_OBSTACLE_HEIGHT = 0.6;

    /** Height added above the obstacle top when sizing the jump, in blocks. */
    public static final double CLEARANCE_MARGIN = 0.2;

    /** Floor under the forward speed of a hop, in blocks per tick. */
    public static final double FORWARD_BOOST = 0.2;

    /** Widest run of air a hop may cross by default, in blocks. */
    public static final double MAX_GAP_WIDTH = 1.0;

    /** How far past its own body a mob looks for the obstacle, in blocks. */
    public static final double OBSTACLE_REACH = 0.4;

    /** Deepest landing below the obstacle top accepted by default, in blocks. */
    public static final double MAX_DROP_HEIGHT = 3.0;

    /** Ticks a mob waits after a completed hop. */
    public static final int HOP_COOLDOWN_TICKS = 20;

    /** Ticks between two obstacle checks for the same mob. */
    public static final int CHECK_INTERVAL_TICKS = 4;

    /** Seconds between two checks of the config file's timestamp. */
    public static final int RELOAD_CHECK_SECONDS = 5;
}
