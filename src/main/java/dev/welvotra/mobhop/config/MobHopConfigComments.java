/*
 * Supplies the text that every MobHopConfig copies into its _comment field, so the key reference
 * is written into mobhop.json itself. Nothing reads these lines back: clampToValidValues replaces
 * any edited header with this array on each load.
 */
package dev.welvotra.mobhop.config;

import lombok.experimental.UtilityClass;

/**
 * The {@code _comment} header written at the top of the config file.
 * <p>
 * Plain lines read by whichever text editor opens the file, so a config author
 * who never opens the source still learns what every key does.
 */
@UtilityClass
public class MobHopConfigComments {

    /**
     * Each key line pads the key name to a fixed column so the descriptions line up in the file,
     * and empty strings act as paragraph breaks. Figures quoted here, such as 1.5 for
     * maxHopHeight, describe MobHopConfigDefaults and must be updated with it.
     */
    public static final String[] LINES = {
        "MobHop - every PathfinderMob hops over short obstacles instead of standing at them.",
        "Edits are picked up live: save the file and the change applies within reloadCheckSeconds.",
        "",
        "enabled                 master switch; false leaves vanilla AI completely untouched",
        "maxHopHeight            tallest obstacle a hop may clear, in blocks (1.5 = a vanilla fence)",
        "minObstacleHeight       anything this low or lower is left to vanilla's own step-up",
        "clearanceMargin         extra height added on top of the obstacle when sizing the jump",
        "forwardBoost            floor under the forward speed of a hop, in blocks per tick",
        "maxGapWidth             widest run of air a hop may cross, in blocks (0 = no gap hops)",
        "obstacleReach           how far past its own body a mob looks for the obstacle, in blocks",
        "maxDropHeight           deepest landing below the obstacle top a mob will accept, in blocks",
        "hopCooldownTicks        ticks a mob waits after a hop before hopping again",
        "checkIntervalTicks      ticks between two obstacle checks for one mob; raise it to save CPU",
        "onlyWhenChasing         true = only mobs with an attack target hop",
        "restrictToCanHopTag     true = only entity types in #mobhop:can_hop may hop",
        "refuseHazardousLanding  true = refuse hops that land in #mobhop:hazards or lava",
        "requireSolidLanding     true = refuse hops with no ground within maxDropHeight (pits, void)",
        "reloadCheckSeconds      seconds between two checks of this file's timestamp",
        "",
        "Narrow the mod with datapack tags instead of code:",
        "  #mobhop:can_hop      entity types allowed to hop when restrictToCanHopTag is true",
        "  #mobhop:cannot_hop   entity types that never hop, whatever else is configured",
        "  #mobhop:hazards      blocks a mob refuses to hop into or land on"
    };
}
