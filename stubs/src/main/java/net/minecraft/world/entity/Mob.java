package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's mob: an AI-driven entity with a move control and an attack target.
 * <p>
 * {@link #tick()} is the game's per-tick entity update and the point the mod's mixin hooks.
 */
public class Mob extends LivingEntity {

    private final MoveControl moveControl = new MoveControl();
    private LivingEntity target;
    private boolean noAi;

    public Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** The game's entity tick; the stand-in runs no AI or physics of its own. */
    public void tick() {
    }

    public MoveControl getMoveControl() {
        return moveControl;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public boolean isNoAi() {
        return noAi;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }
}
