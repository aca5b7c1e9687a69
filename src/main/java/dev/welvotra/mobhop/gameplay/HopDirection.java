package dev.welvotra.mobhop.gameplay;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

/**
 * Works out which direction a mob is heading, from either its pathfinding
 * destination or the entity it is chasing.
 *
 * <p>Direction is measured on the horizontal plane only. A heading that would
 * not move the mob at all is treated as having no heading.</p>
 */
@UtilityClass
public class HopDirection {

    /**
     * Squared horizontal length below which a heading is treated as no motion.
     */
    private static final double MIN_DISTANCE_SQUARED = 0.0001D;

    /**
     * Resolves the direction {@code mob} is currently trying to travel, or
     * {@code null} when it has no meaningful direction.
     *
     * <p>A pathfinding destination takes priority over the entity being
     * chased.</p>
     */
    public static Vec3 findAndGetHeading(Mob mob) {
        // Destination first: a mob that has reached its wanted point yields no heading there, so
        // the target is still tried below.
        MoveControl moveControl = mob.getMoveControl();

        if (moveControl.hasWanted()) {
            Vec3 fromDestination = createAndGetHeading(mob, moveControl.getWantedX(), moveControl.getWantedZ());
            if (fromDestination != null) {
                return fromDestination;
            }
        }

        LivingEntity target = mob.getTarget();
        // With no target and no usable destination the mob has no heading, and the caller skips
        // the hop.
        return target == null ? null : createAndGetHeading(mob, target.getX(), target.getZ());
    }

    /**
     * Builds a horizontal unit vector pointing from the mob to
     * {@code (towardsX, towardsZ)}, or {@code null} when that point is on top
     * of the mob and no direction can be derived.
     */
    private static Vec3 createAndGetHeading(Mob mob, double towardsX, double towardsZ) {
        double deltaX = towardsX - mob.getX();
        double deltaZ = towardsZ - mob.getZ();
        double lengthSquared = deltaX * deltaX + deltaZ * deltaZ;

        // Compared squared to avoid a square root; 0.0001 is a distance of 0.01 blocks squared,
        // under which the division below would blow up.
        if (lengthSquared < MIN_DISTANCE_SQUARED) {
            return null;
        }

        double length = Math.sqrt(lengthSquared);
        // Y is zeroed so the vector is a pure horizontal unit; for a delta of (3, 4) this gives
        // (0.6, 0, 0.8).
        return new Vec3(deltaX / length, 0.0D, deltaZ / length);
    }
}
