/*
 * Calls the eligibility check directly on spawned mobs, without ticking them, to show which mob
 * kinds, states, targets and entity-type tags allow a hop under default or edited settings.
 */
package dev.welvotra.mobhop.gameplay;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.mobhop.TestWorld;
import dev.welvotra.mobhop.config.MobHopSettings;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

import org.junit.jupiter.api.Test;

/** Who may hop, before any block is looked at. */
class MobHopEligibilityTest {

    /**
     * Built once and only read, so the tests can share it.
     */
    private static final MobHopSettings DEFAULTS = TestWorld.settings(config -> { });

    /**
     * Each call binds the tags to a new entity type, so no tag carries over to another mob.
     */
    @SafeVarargs
    private static PathfinderMob spawnTagged(TagKey<EntityType<?>>... tags) {
        EntityType<?> type = new EntityType<>(0.6F, 1.95F);
        type.builtInRegistryHolder().bindTags(List.of(tags));
        return new TestWorld(false).spawnWalker(type);
    }

    @Test
    void refusesMobsThatCannotWalkAHop() {
        TestWorld world = new TestWorld(false);
        assertTrue(MobHopEligibility.canHop(world.spawnWalker(), DEFAULTS));
        // A plain Mob, not a PathfinderMob, is refused on the same floor.
        assertFalse(MobHopEligibility.canHop(new Mob(new EntityType<>(0.6F, 1.95F), world.level), DEFAULTS));

        // Each state is put on its own fresh walker, so every refusal comes from that one state;
        // riding is checked both as passenger and as mount.
        List<Consumer<PathfinderMob>> states = List.of(
                mob -> mob.setNoAi(true),
                mob -> mob.setNoGravity(true),
                mob -> mob.startRiding(world.spawnWalker()),
                mob -> world.spawnWalker().startRiding(mob),
                mob -> mob.setSleeping(true),
                mob -> mob.setInWater(true),
                mob -> mob.setInLava(true),
                mob -> mob.setOnClimbable(true));
        for (Consumer<PathfinderMob> state : states) {
            PathfinderMob mob = world.spawnWalker();
            state.accept(mob);
            assertFalse(MobHopEligibility.canHop(mob, DEFAULTS));
        }
    }

    @Test
    void onlyWhenChasingNeedsATarget() {
        MobHopSettings chasing = TestWorld.settings(config -> config.onlyWhenChasing = true);
        PathfinderMob mob = new TestWorld(false).spawnWalker();
        // With onlyWhenChasing set, a walker with no target is refused until it gets one.
        assertFalse(MobHopEligibility.canHop(mob, chasing));
        mob.setTarget(new TestWorld(false).spawnWalker());
        assertTrue(MobHopEligibility.canHop(mob, chasing));
    }

    @Test
    void appliesTheEntityTypeTags() {
        MobHopSettings restricted = TestWorld.settings(config -> config.restrictToCanHopTag = true);
        // The cannot_hop tag refuses even under the defaults; with restrictToCanHopTag set, only
        // can_hop passes, and a mob in both tags is still refused.
        assertFalse(MobHopEligibility.canHop(spawnTagged(MobHopTags.CANNOT_HOP), DEFAULTS));
        assertTrue(MobHopEligibility.canHop(spawnTagged(MobHopTags.CAN_HOP), restricted));
        assertFalse(MobHopEligibility.canHop(spawnTagged(), restricted));
        assertFalse(MobHopEligibility.canHop(spawnTagged(MobHopTags.CAN_HOP, MobHopTags.CANNOT_HOP), restricted));
    }
}
