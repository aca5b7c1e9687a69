package dev.welvotra.mobhop.logic;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The span of in-flight ticks that reach a landing surface.
 *
 * <p>A first tick of zero marks a window that contains no landing.</p>
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public final class FlightWindow {

    /**
     * First in-flight tick that may stand on the landing surface.
     */
    private final int firstTick;

    /**
     * Last in-flight tick at which the landing surface is reachable.
     */
    private final int lastTick;

    public static FlightWindow createAndGetEmpty() {
        return new FlightWindow(0, 0);
    }

    /**
     * Reports whether no tick can reach the landing surface.
     */
    public boolean isEmpty() {
        // Tick zero is the empty sentinel, so real windows must start at tick one or later.
        return firstTick == 0;
    }

    /**
     * @return the number of ticks in the window
     */
    public int getTickCount() {
        // Inclusive span: ticks 3 to 5 count as 3.
        return isEmpty() ? 0 : lastTick - firstTick + 1;
    }
}
