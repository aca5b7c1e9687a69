package dev.welvotra.mobhop.logic;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** The world-space state the planner needs about a mob -- plain values, no Minecraft types. */
@Getter
@AllArgsConstructor
public final class HopSubject {

    /**
     * Centre X of the body; a heading divides by the larger of directionX and directionZ, so both
     * zero is unusable.
     */
    private final double x;
    private final double feetY;
    private final double z;
    private final double width;
    private final double height;

    /** Unit-ish horizontal direction of travel. */
    private final double directionX;

    private final double directionZ;
}
