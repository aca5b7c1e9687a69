package dev.welvotra.mobhop.logic;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The planner's full answer for one hop attempt.
 *
 * <p>Carries either the refusal reason or the numbers needed to launch the hop.
 * The planner never touches an entity, so this object is all the gameplay layer
 * receives: it knows nothing about the maths that produced it.</p>
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class HopDecision {

    /**
     * Why the hop was refused, or {@link HopRefusal#NONE} when it is allowed.
     */
    private final HopRefusal refusal;

    /**
     * Instantaneous up-velocity, in blocks per tick.
     */
    private final double verticalVelocity;

    /**
     * Instantaneous horizontal velocity along the direction of travel, in
     * blocks per tick.
     */
    private final double horizontalVelocity;

    /**
     * Ticks the entity occupies the air before landing.
     */
    private final int flightTicks;

    /**
     * Rise the hop was planned for, in blocks.
     */
    private final double obstacleHeight;

    /**
     * Creates a decision that refuses the hop.
     */
    public static HopDecision createAndGetRefusal(HopRefusal refusal) {
        // Refusals carry zero motion so callers must check isAllowed before using the numbers.
        return new HopDecision(refusal, 0.0D, 0.0D, 0, 0.0D);
    }

    /**
     * Creates a decision that allows the hop.
     */
    public static HopDecision createAndGetHop(double verticalVelocity, double horizontalVelocity,
                                              int flightTicks, double obstacleHeight) {
        // Always NONE, so any decision built here reports allowed.
        return new HopDecision(HopRefusal.NONE, verticalVelocity, horizontalVelocity, flightTicks, obstacleHeight);
    }

    /**
     * Reports whether the hop should proceed.
     */
    public boolean isAllowed() {
        return refusal == HopRefusal.NONE;
    }
}
