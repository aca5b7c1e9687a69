/*
 * Sleeping and climbing are flags set by hand, not worked out.
 */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's living entity: adds the sleeping and climbing states.
 */
public class LivingEntity extends Entity {

    private boolean sleeping;
    private boolean onClimbable;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public boolean onClimbable() {
        return onClimbable;
    }

    public void setOnClimbable(boolean onClimbable) {
        this.onClimbable = onClimbable;
    }
}
