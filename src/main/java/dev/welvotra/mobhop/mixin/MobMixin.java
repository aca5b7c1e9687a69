package dev.welvotra.mobhop.mixin;

import dev.welvotra.mobhop.gameplay.MobHopController;
import dev.welvotra.mobhop.logic.HopState;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * One injection into {@link Mob}: drive the hop decision at the tail of the entity tick,
 * creating the per-mob hop state on first use.
 */
@Mixin(Mob.class)
public abstract class MobMixin {
    @Unique
    private HopState mobhop$hopState;

    @Inject(method = "tick()V", at = @At("TAIL"))
    private void mobhop$hopOverShortObstacles(CallbackInfo ci) {
        // Created lazily on the first tick rather than at construction, so every Mob subclass gets
        // state without touching constructors; the same instance then carries hop state across
        // ticks.
        if (this.mobhop$hopState == null) {
            this.mobhop$hopState = new HopState();
        }
        // The double cast is needed because the compiler only sees MobMixin; at runtime this is
        // the Mob.
        MobHopController.driveHopForOneTick((Mob) (Object) this, this.mobhop$hopState);
    }
}
