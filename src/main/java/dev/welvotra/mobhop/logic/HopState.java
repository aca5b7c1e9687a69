package dev.welvotra.mobhop.logic;

import lombok.Getter;

/**
 * The per-mob state that survives between ticks: the cooldown, the flight timer, and
 * the frozen air velocity.
 * <p>
 * Nothing here knows Minecraft or the mod loader.
 */
public final class HopState {

    /** Ticks until this mob is checked again -- unrelated to any current flight. */
    private int ticksUntilNextCheck;

    /** Ticks of the current flight left; {@code 0} means the mob is grounded. */
    private int flightTicksLeft;

    /** Horizontal air velocity frozen at launch, X component -- see {@link #startFlight}. */
    @Getter
    private double flightVelocityX;

    /** Horizontal air velocity frozen at launch, Z component. */
    @Getter
    private double flightVelocityZ;

    /** True while this mob is mid-hop. */
    public boolean isHopInTheAir() {
        // Flight ends by ticking down to zero or by endFlight; the timer never goes negative.
        return flightTicksLeft > 0;
    }

    /** True once this mob's check is due. */
    public boolean isCheckDue() {
        // A fresh state is due at once, since the counter starts at 0.
        return ticksUntilNextCheck <= 0;
    }

    /** The frozen horizontal speed squared. */
    public double getFlightSpeedSquared() {
        return flightVelocityX * flightVelocityX + flightVelocityZ * flightVelocityZ;
    }

    /** Advances this mob's cooldown by one tick. */
    public void countDownOneTick() {
        if (ticksUntilNextCheck > 0) {
            // The counter floors at zero, so extra countdowns keep the check due rather than going
            // negative.
            ticksUntilNextCheck--;
        }
    }

    /** Advances the flight timer by one tick. */
    public void countDownOneFlightTick() {
        if (flightTicksLeft > 0) {
            flightTicksLeft--;
        }
    }

    /** Starts this mob's flight: runs it for the planned ticks and freezes its heading. */
    public void startFlight(HopDecision decision, double headingX, double headingZ) {
        // The velocity is frozen at launch so later heading changes do not bend the flight.
        flightTicksLeft = decision.getFlightTicks();

        // Freeze the horizontal velocity along the heading.
        flightVelocityX = headingX * decision.getHorizontalVelocity();
        // The heading is multiplied as given, so a heading that is not unit length scales the
        // frozen speed.
        flightVelocityZ = headingZ * decision.getHorizontalVelocity();
    }

    /** Ends this mob's flight. */
    public void endFlight() {
        flightTicksLeft = 0;
    }

    /** Starts this mob's cooldown: it is next checked this many ticks from now. */
    public void waitForTicks(int ticks) {
        // Overwrites any remaining cooldown rather than adding to it.
        ticksUntilNextCheck = ticks;
    }
}
