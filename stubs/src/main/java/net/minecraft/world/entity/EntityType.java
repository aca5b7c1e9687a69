package net.minecraft.world.entity;

import net.minecraft.core.Holder;

/**
 * Stand-in for Minecraft's entity type: the body size of its entities and its registry holder,
 * which carries the entity-type tags.
 */
public class EntityType<T extends Entity> {

    private final Holder.Reference<EntityType<?>> holder = new Holder.Reference<>();
    private final float width;
    private final float height;

    public EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return holder;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
