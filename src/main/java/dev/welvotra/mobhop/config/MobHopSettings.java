package dev.welvotra.mobhop.config;

import dev.welvotra.mobhop.logic.HopLimits;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Freezes {@link MobHopConfig} into the immutable snapshot the AI side reads.
 * <p>
 * The flat config fields are translated into the {@link HopLimits} field-for-field.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class MobHopSettings {

    private final boolean enabled;
    private final int checkIntervalTicks;
    private final int hopCooldownTicks;
    private final boolean onlyWhenChasing;
    private final boolean restrictedToCanHopTag;
    private final HopLimits hopLimits;

    /**
     * Snapshots the given config into the read-time settings form.
     *
     * @param config the config to translate
     * @return the frozen settings
     */
    public static MobHopSettings createAndGetFrom(MobHopConfig config) {
        // Argument order is different from the field order in MobHopConfig (reach comes before
        // drop and gap, boost comes last), so it must match the HopLimits constructor.
        HopLimits limits = new HopLimits(
            config.maxHopHeight,
            config.minObstacleHeight,
            config.clearanceMargin,
            config.obstacleReach,
            config.maxDropHeight,
            config.maxGapWidth,
            config.forwardBoost,
            config.refuseHazardousLanding,
            config.requireSolidLanding
        );
        return new MobHopSettings(
            config.enabled,
            config.checkIntervalTicks,
            config.hopCooldownTicks,
            config.onlyWhenChasing,
            config.restrictToCanHopTag,
            limits
        );
    }
}
