/*
 * Holds the config as public mutable fields that Gson fills and writes directly; the field
 * initializers carry the shipped defaults, so a key missing from the JSON keeps its default
 * because Gson builds the object through the no-argument constructor. After parsing,
 * MobHopConfigFile and MobHopConfigStore call clampToValidValues, and MobHopSettings then
 * snapshots the repaired fields for the AI side.
 */
package dev.welvotra.mobhop.config;

/**
 * Serializes the on-disk {@code mobhop.json} shape, with an inline
 * {@code _comment} array documenting every key.
 */
public final class MobHopConfig {

    /**
     * Cloned so each instance owns its header array and nothing written into it reaches the shared
     * LINES constant.
     */
    public String[] _comment = MobHopConfigComments.LINES.clone();

    public boolean enabled = true;
    public double maxHopHeight = MobHopConfigDefaults.MAX_HOP_HEIGHT;
    public double minObstacleHeight = MobHopConfigDefaults.MIN_OBSTACLE_HEIGHT;
    public double clearanceMargin = MobHopConfigDefaults.CLEARANCE_MARGIN;
    public double forwardBoost = MobHopConfigDefaults.FORWARD_BOOST;
    public double maxGapWidth = MobHopConfigDefaults.MAX_GAP_WIDTH;
    public double obstacleReach = MobHopConfigDefaults.OBSTACLE_REACH;
    public double maxDropHeight = MobHopConfigDefaults.MAX_DROP_HEIGHT;
    public int hopCooldownTicks = MobHopConfigDefaults.HOP_COOLDOWN_TICKS;
    public int checkIntervalTicks = MobHopConfigDefaults.CHECK_INTERVAL_TICKS;
    public boolean onlyWhenChasing = false;
    public boolean restrictToCanHopTag = false;
    public boolean refuseHazardousLanding = true;
    public boolean requireSolidLanding = true;
    public int reloadCheckSeconds = MobHopConfigDefaults.RELOAD_CHECK_SECONDS;

    /**
     * Returns a freshly built default config.
     *
     * @return the defaults
     */
    public static MobHopConfig getDefaults() {
        // A new instance on every call, so callers may clamp or edit the result without touching
        // anyone else's copy.
        return new MobHopConfig();
    }

    /**
     * Resets the comment header to the current wording and pulls every value
     * that drifted outside its sane band back onto it.
     * <p>
     * A zero in a key that cannot sensibly be zero falls back to its shipped default.
     */
    public void clampToValidValues() {
        // Overwrites whatever header the file held, so the next write always carries the current
        // wording.
        _comment = MobHopConfigComments.LINES.clone();
        // Only an exact zero takes the default before clamping: 0.0 becomes 1.5, 5.0 becomes 3.0,
        // and 0.3 becomes 0.6.
        maxHopHeight = clampToRange(
            getValueOrDefault(maxHopHeight, MobHopConfigDefaults.MAX_HOP_HEIGHT),
            MobHopConfigLimits.MAX_HOP_HEIGHT_FLOOR,
            MobHopConfigLimits.MAX_HOP_HEIGHT_CEIL
        );
        minObstacleHeight = clampToRange(
            minObstacleHeight,
            MobHopConfigLimits.MIN_OBSTACLE_HEIGHT_FLOOR,
            MobHopConfigLimits.MIN_OBSTACLE_HEIGHT_CEIL
        );
        // Must run after maxHopHeight is final, and keeps the minimum at least 0.1 below it: with
        // max 0.6 and min 2.0, min(2.0, 0.5) gives 0.5, which still clears the 0.1 floor.
        minObstacleHeight = Math.min(
            minObstacleHeight, maxHopHeight - MobHopConfigLimits.HEIGHT_BAND_FLOOR
        );
        clearanceMargin = clampToRange(
            clearanceMargin,
            MobHopConfigLimits.CLEARANCE_MARGIN_FLOOR, MobHopConfigLimits.CLEARANCE_MARGIN_CEIL
        );
        forwardBoost = clampToRange(
            forwardBoost,
            MobHopConfigLimits.FORWARD_BOOST_FLOOR, MobHopConfigLimits.FORWARD_BOOST_CEIL
        );
        // Zero is a meaningful value here (no gap hops), so it is clamped rather than swapped for
        // the default.
        maxGapWidth = clampToRange(
            maxGapWidth,
            MobHopConfigLimits.MAX_GAP_WIDTH_FLOOR, MobHopConfigLimits.MAX_GAP_WIDTH_CEIL
        );
        // Zero would fall under the 0.05 floor, so it becomes the 0.4 default instead.
        obstacleReach = clampToRange(
            getValueOrDefault(obstacleReach, MobHopConfigDefaults.OBSTACLE_REACH),
            MobHopConfigLimits.OBSTACLE_REACH_FLOOR, MobHopConfigLimits.OBSTACLE_REACH_CEIL
        );
        maxDropHeight = clampToRange(
            maxDropHeight,
            MobHopConfigLimits.MAX_DROP_HEIGHT_FLOOR, MobHopConfigLimits.MAX_DROP_HEIGHT_CEIL
        );
        // Only exactly zero maps to 20; a negative value such as -5 is clamped up to 1 rather than
        // defaulted.
        hopCooldownTicks = clampToRange(
            getValueOrDefault(hopCooldownTicks, MobHopConfigDefaults.HOP_COOLDOWN_TICKS),
            MobHopConfigLimits.HOP_COOLDOWN_TICKS_FLOOR,
            MobHopConfigLimits.HOP_COOLDOWN_TICKS_CEIL
        );
        checkIntervalTicks = clampToRange(
            getValueOrDefault(checkIntervalTicks, MobHopConfigDefaults.CHECK_INTERVAL_TICKS),
            MobHopConfigLimits.CHECK_INTERVAL_TICKS_FLOOR,
            MobHopConfigLimits.CHECK_INTERVAL_TICKS_CEIL
        );
        reloadCheckSeconds = clampToRange(
            getValueOrDefault(reloadCheckSeconds, MobHopConfigDefaults.RELOAD_CHECK_SECONDS),
            MobHopConfigLimits.RELOAD_CHECK_SECONDS_FLOOR,
            MobHopConfigLimits.RELOAD_CHECK_SECONDS_CEIL
        );
    }

    /**
     * Exact equality, so -0.0 also counts as zero and gets the default, while any other small
     * value passes through to the clamp.
     */
    private static double getValueOrDefault(double value, double shippedDefault) {
        return value == 0.0 ? shippedDefault : value;
    }

    private static int getValueOrDefault(int value, int shippedDefault) {
        return value == 0 ? shippedDefault : value;
    }

    /**
     * Caps at the maximum first and then lifts to the minimum, so 2.5 in the 0.0 to 2.0 band gives
     * 2.0.
     */
    private static double clampToRange(double value, double minimum, double maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    private static int clampToRange(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(maximum, value));
    }
}
