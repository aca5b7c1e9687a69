package dev.welvotra.mobhop.logic;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The gap {@link GapScan} found, and where it ends.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public final class GapCrossing {

    /**
     * How many columns past the take-off obstacle the landing sits.
     */
    private final int gapColumns;

    /**
     * Surface the hop would land on.
     */
    private final double landingSurfaceY;
}
