package dev.welvotra.mobhop;

import lombok.experimental.UtilityClass;

/**
 * Identity strings shared by the mod classes and the config.
 */
@UtilityClass
public class MobHopConstants {

    /**
     * Stable mod id, also used as the config file name and tag namespace.
     */
    public static final String MOD_ID = "mobhop";

    /**
     * Display name used in log lines.
     */
    public static final String MOD_NAME = "MobHop";

    /**
     * Path segment of the optional "these entity types may hop" tag.
     * <p>
     * Consulted only when the "restrict to can_hop tag" config key is on.
     */
    public static final String CAN_HOP_TAG_PATH = "can_hop";

    /**
     * Path segment of the optional "these entity types never hop" tag, which
     * applies whatever else is configured.
     */
    public static final String CANNOT_HOP_TAG_PATH = "cannot_hop";

    /**
     * Path segment of the optional "mobs must not hop onto these blocks" tag.
     * <p>
     * The hop is refused when the obstacle or landing cell is tagged.
     */
    public static final String HAZARDS_TAG_PATH = "hazards";
}
