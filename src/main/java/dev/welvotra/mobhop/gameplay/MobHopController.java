package dev.welvotra.mobhop.gameplay;

import dev.welvotra.mobhop.config.MobHopConfigStore;
import dev.welvotra.mobhop.config.MobHopSettings;
import dev.welvotra.mobhop.logic.HopDecision;
import dev.welvotra.mobhop.logic.HopPlanner;
import dev.welvotra.mobhop.logic.HopState;
import dev.welvotra.mobhop.logic.HopSubject;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * The per-tick state machine that hops a single mob.
 *
 * <p>Works a tick at a time rather than blocking. When a check finds the mob
 * on the ground, asks the planner for a decision and launches the hop.</p>
 */
@UtilityClass
public class MobHopController {

    /**
     * Delay applied on the logical client, where no planning happens. Prevents
     * the client from re-checking every tick.
     */
    private static final int CLIENT_SIDE_DELAY_TICKS = 100;

    /**
     * Advances the hop of {@code mob} by one tick.
     *
     * <p>An in-progress hop is kept moving every tick; otherwise a new hop is
     * planned only once the throttle allows a check.</p>
     */
    public static void driveHopForOneTick(Mob mob, HopState state) {
        // Counters tick down first so both flight and throttle advance even on ticks that return
        // early.
        state.countDownOneTick();

        // Flight is handled before the throttle so a hop in the air is steered every tick, not
        // only on check ticks.
        if (state.isHopInTheAir()) {
            keepHopMoving(mob, state);
            return;
        }

        if (!state.isCheckDue()) {
            return;
        }

        // The client only waits, so planning and launching happen on the server alone.
        if (McCompat.getLevel(mob).isClientSide()) {
            state.waitForTicks(CLIENT_SIDE_DELAY_TICKS);
            return;
        }

        planAndLaunchHop(mob, state);
    }

    /**
     * Carries a committed hop forward, ending it once the mob is down.
     */
    private static void keepHopMoving(Mob mob, HopState state) {
        state.countDownOneFlightTick();

        // Landing is checked before steering so velocity is never restored on the tick the mob
        // touches down.
        if (McCompat.isOnGround(mob)) {
            // Landed.
            state.endFlight();
            return;
        }

        // Restore the committed horizontal velocity when the mob has been
        // slowed below it.
        Vec3 velocity = mob.getDeltaMovement();
        // Only raises speed back to the committed value; a mob already moving faster is left
        // alone, and vertical motion is kept.
        if (velocity.x * velocity.x + velocity.z * velocity.z < state.getFlightSpeedSquared()) {
            mob.setDeltaMovement(state.getFlightVelocityX(), velocity.y, state.getFlightVelocityZ());
        }
    }

    /**
     * Asks the planner whether to hop and starts one when allowed.
     */
    private static void planAndLaunchHop(Mob mob, HopState state) {
        // Refresh is time-throttled inside the store, so calling on every check is cheap.
        MobHopConfigStore.refreshFromDiskIfDue(System.currentTimeMillis());
        MobHopSettings settings = MobHopConfigStore.getActiveSettings();

        // The next check is scheduled before any early return, so a refused mob is not re-checked
        // every tick.
        state.waitForTicks(settings.getCheckIntervalTicks());

        if (!settings.isEnabled() || !McCompat.isOnGround(mob) || !MobHopEligibility.canHop(mob, settings)) {
            return;
        }

        Vec3 heading = HopDirection.findAndGetHeading(mob);
        if (heading == null) {
            return;
        }

        HopDecision decision = HopPlanner.planHop(
                new LevelObstacleProbe(McCompat.getLevel(mob)),
                createAndGetSubject(mob, heading),
                settings.getHopLimits());

        if (!decision.isAllowed()) {
            return;
        }

        // Cooldown is set after launch and replaces the check interval with the longer post-hop
        // wait.
        launchHop(mob, state, decision, heading);
        state.waitForTicks(settings.getHopCooldownTicks());
    }

    /**
     * Builds the planner's view of {@code mob}.
     */
    private static HopSubject createAndGetSubject(Mob mob, Vec3 heading) {
        return new HopSubject(
                mob.getX(),
                mob.getY(),
                mob.getZ(),
                mob.getBbWidth(),
                mob.getBbHeight(),
                heading.x,
                heading.z);
    }

    /**
     * Applies the decision as motion now and as a committed arc for the ticks
     * that follow.
     */
    private static void launchHop(Mob mob, HopState state, HopDecision decision, Vec3 heading) {
        state.startFlight(decision, heading.x, heading.z);
        // The launch velocity comes from the state so the first tick matches what flight later
        // restores.
        mob.setDeltaMovement(state.getFlightVelocityX(), decision.getVerticalVelocity(), state.getFlightVelocityZ());
    }
}
