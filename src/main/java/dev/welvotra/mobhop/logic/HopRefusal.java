package dev.welvotra.mobhop.logic;

/** Why a hop was not planned. */
public enum HopRefusal {
    /** Not an outcome: the hop was planned. */
    NONE,

    /** There is no obstacle or gap ahead worth hopping. */
    NO_OBSTACLE,

    /** The step-up is no taller than the mob's threshold; it walks there instead. */
    OBSTACLE_BELOW_STEP_HEIGHT,

    /** Too tall for it to hop over. */
    OBSTACLE_TOO_TALL,

    /** Something close above blocks the rise off the floor. */
    NO_HEADROOM_TO_RISE,

    /** Something above blocks the body as it crosses the obstacle. */
    NO_HEADROOM_OVER_OBSTACLE,

    /** Nothing under the landing within the drop limit. */
    NO_LANDING_SUPPORT,

    /** Something overhead at the landing where the mob would stand. */
    NO_HEADROOM_AT_LANDING,

    /** The landing pad is not wide enough to bring the whole body down onto. */
    LANDING_PAD_TOO_NARROW,

    /** A hazard along the flight path. */
    HAZARDOUS_PATH,

    /** A hazard at the landing spot. */
    HAZARDOUS_LANDING,

    /** The gap is wider than the mob hops. */
    GAP_TOO_WIDE,

    /** Nothing solid to land on on the far side of the gap. */
    NO_LANDING_ACROSS_GAP,

    /** The landing cannot be reached by the jump's arc and speed. */
    LANDING_OUT_OF_REACH,
}
