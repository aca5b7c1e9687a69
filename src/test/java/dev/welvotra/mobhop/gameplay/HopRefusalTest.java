/*
 * Builds small levels with a fence, slab, hole or gap, plans a hop for a subject at the walker's
 * spot, and checks which refusal the planner gives while it reads the blocks through the level
 * probe. Some cases run again with one config switch changed, to show that the switch decides
 * them.
 */
package dev.welvotra.mobhop.gameplay;

import static dev.welvotra.mobhop.TestWorld.FEET_Y;
import static dev.welvotra.mobhop.TestWorld.FENCE;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.welvotra.mobhop.TestWorld;
import dev.welvotra.mobhop.config.MobHopConfig;
import dev.welvotra.mobhop.logic.HopPlanner;
import dev.welvotra.mobhop.logic.HopRefusal;
import dev.welvotra.mobhop.logic.HopSubject;

import java.util.function.Consumer;

import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** The planner's refusals, over a stand-in level read through {@link LevelObstacleProbe}. */
class HopRefusalTest {

    /** A walker at x 0.5 heading +x: the obstacle column is x 1, the landing x 2. */
    private static HopRefusal plan(TestWorld world, double width, double directionX, Consumer<MobHopConfig> edit) {
        // Only the width and the heading along x vary between calls; the limits come from the
        // default config after the edit, and only the refusal is kept.
        HopSubject subject = new HopSubject(0.5, FEET_Y, 0.5, width, 1.95, directionX, 0.0);
        return HopPlanner.planHop(new LevelObstacleProbe(world.level), subject,
                TestWorld.settings(edit).getHopLimits()).getRefusal();
    }

    private static HopRefusal plan(TestWorld world) {
        return plan(world, 0.6, 1.0, config -> { });
    }

    /**
     * Gives a fence 1.5 high in the obstacle column, the base most cases add one block to.
     */
    private static TestWorld fence() {
        return new TestWorld(false).put(1, FEET_Y, FENCE);
    }

    @Test
    void refusesObstaclesThatAreNoHop() {
        // A slab 0.5 high is walked, not hopped; replacing the fence with stone and stacking a
        // second stone on it makes a wall two blocks high.
        assertEquals(HopRefusal.OBSTACLE_BELOW_STEP_HEIGHT, plan(new TestWorld(false).put(1, FEET_Y, TestWorld.SLAB)));
        assertEquals(HopRefusal.OBSTACLE_TOO_TALL,
                plan(fence().put(1, FEET_Y, TestWorld.STONE).put(1, FEET_Y + 1, TestWorld.STONE)));
        TestWorld unloaded = new TestWorld(false);
        // Heading -x the obstacle column is x -1, in the next chunk: unloaded, it reads as a wall.
        unloaded.level.unloadChunkAt(-1, 0);
        assertEquals(HopRefusal.OBSTACLE_TOO_TALL, plan(unloaded, 0.6, -1.0, config -> { }));
        // The same heading over a loaded floor meets nothing at all.
        assertEquals(HopRefusal.NO_OBSTACLE, plan(new TestWorld(false), 0.6, -1.0, config -> { }));
    }

    @Test
    void refusesAFlightWithoutHeadroom() {
        // Stone two above the feet over the start column, two above over the fence, and one above
        // at the landing column each block the body at a different stage.
        assertEquals(HopRefusal.NO_HEADROOM_TO_RISE, plan(fence().put(0, FEET_Y + 2, TestWorld.STONE)));
        assertEquals(HopRefusal.NO_HEADROOM_OVER_OBSTACLE, plan(fence().put(1, FEET_Y + 2, TestWorld.STONE)));
        assertEquals(HopRefusal.NO_HEADROOM_AT_LANDING, plan(fence().put(2, FEET_Y + 1, TestWorld.STONE)));
    }

    @Test
    void refusesHazards() {
        // Lava above the fence lies on the flight path, and magma lies under the landing; with
        // refuseHazardousLanding off, that same hop goes through.
        assertEquals(HopRefusal.HAZARDOUS_PATH, plan(fence().put(1, FEET_Y + 1, TestWorld.LAVA)));
        assertEquals(HopRefusal.HAZARDOUS_LANDING, plan(fence().put(2, FEET_Y - 1, TestWorld.MAGMA)));
        assertEquals(HopRefusal.NONE,
                plan(fence().put(2, FEET_Y - 1, TestWorld.MAGMA), 0.6, 1.0, config -> config.refuseHazardousLanding = false));
    }

    @Test
    void refusesLandingsThatCannotBeMade() {
        TestWorld pit = fence().put(2, FEET_Y - 1, BlockState.AIR);
        assertEquals(HopRefusal.NO_LANDING_SUPPORT, plan(pit));
        assertEquals(HopRefusal.NONE, plan(pit, 0.6, 1.0, config -> config.requireSolidLanding = false));
        // A width of 1.4 with the floor removed at x 3 leaves a one-block pad at x 2, which is
        // narrower than the body.
        assertEquals(HopRefusal.LANDING_PAD_TOO_NARROW, plan(fence().put(3, FEET_Y - 1, BlockState.AIR), 1.4, 1.0, config -> { }));
        // With no margin, the jump sized for a 1.5 fence never quite reaches its top.
        assertEquals(HopRefusal.LANDING_OUT_OF_REACH, plan(fence(), 0.6, 1.0, config -> config.clearanceMargin = 0.0));
        // A gap is leapt with a vanilla jump, whose apex is below a far side 1.5 up.
        assertEquals(HopRefusal.LANDING_OUT_OF_REACH,
                plan(new TestWorld(false).put(1, FEET_Y - 1, BlockState.AIR).put(2, FEET_Y, FENCE)));
    }

    @Test
    void refusesAGapWiderThanMaxGapWidth() {
        // Removing the floor at x 1 and x 2 makes a gap two blocks wide, which is refused by
        // default and planned once maxGapWidth is 2.0.
        TestWorld gap = new TestWorld(false).put(1, FEET_Y - 1, BlockState.AIR).put(2, FEET_Y - 1, BlockState.AIR);
        assertEquals(HopRefusal.GAP_TOO_WIDE, plan(gap));
        assertEquals(HopRefusal.NONE, plan(gap, 0.6, 1.0, config -> config.maxGapWidth = 2.0));
    }
}
