package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's path-finding mob, the kind of mob that walks to a destination.
 */
public class PathfinderMob extends Mob {

    public PathfinderMob(EntityType<?> type, Level level) {
        super(type, level);
    }
}
