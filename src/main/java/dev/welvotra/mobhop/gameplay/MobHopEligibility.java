package dev.welvotra.mobhop.gameplay;

import dev.welvotra.mobhop.config.MobHopSettings;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Decides whether a specific mob may hop at all, before any geometry is
 * considered.
 *
 * <p>Composed of independent gates. A mob is eligible only when every gate
 * accepts it. This is deliberately cheap: it rejects most mobs without
 * touching the world.</p>
 */
@UtilityClass
public class MobHopEligibility {

    /**
     * Reports whether {@code mob} may hop under the active configuration.
     */
    public static boolean canHop(Mob mob, MobHopSettings settings) {
        // Cheap entity flags come first and the tag lookups last, so most mobs are rejected before
        // any registry query.
        return mob instanceof PathfinderMob
                && !mob.isNoAi()
                && !mob.isNoGravity()
                && !mob.isPassenger()
                && !mob.isVehicle()
                && !mob.isSleeping()
                && !mob.isInWater()
                && !mob.isInLava()
                && !mob.onClimbable()
                && (!settings.isOnlyWhenChasing() || mob.getTarget() != null)
                && isAllowedByTags(mob.getType(), settings.isRestrictedToCanHopTag());
    }

    /**
     * Applies the entity-type blocklist always, and the allowlist when the
     * strict config option asks for it. A type on both lists is refused.
     */
    private static boolean isAllowedByTags(EntityType<?> type, boolean restrictedToCanHopTag) {
        // Blocklist is checked before the allowlist, so a type in both tags is refused.
        if (type.builtInRegistryHolder().is(MobHopTags.CANNOT_HOP)) {
            return false;
        }
        // With the strict option off every type not blocklisted passes.
        return !restrictedToCanHopTag || type.builtInRegistryHolder().is(MobHopTags.CAN_HOP);
    }
}
