package dev.welvotra.mobhop.gameplay;

import lombok.experimental.UtilityClass;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/**
 * Version-adaptation boundary. This is the single place in the module that
 * calls minecraft code whose shape varies between releases, and every such
 * call is isolated here.
 *
 * <p>The rest of the module codes against this class and against the pure
 * planner. When a new release renames or removes something, the break should
 * land here as one referenced change, never scattered across the other
 * layers.</p>
 */
@UtilityClass
public class McCompat {

    /**
     * Returns the level {@code entity} is standing in.
     */
    public static Level getLevel(Entity entity) {
        // Funnelled here so a renamed accessor changes in one place.
        return entity.level();
    }

    /**
     * Reports whether {@code entity} is resting on a supporting surface.
     */
    public static boolean isOnGround(Entity entity) {
        // Read both when planning and each flight tick to end a hop on landing.
        return entity.onGround();
    }

    /**
     * Returns the lowest y coordinate a column can descend to before it runs
     * off the world.
     */
    public static int getLowestBlockY(Level level) {
        // Used as the floor for support scans so they never loop below the world.
        return level.getMinBuildHeight();
    }

    /**
     * Reports whether {@code state} is a member of {@code tag}.
     */
    public static boolean isBlockInTag(BlockState state, TagKey<Block> tag) {
        // Block-state tag membership; kept here as the tag API shape differs between releases.
        return state.is(tag);
    }

    /**
     * Reports whether {@code fluidState} is a member of {@code tag}.
     */
    public static boolean isFluidInTag(FluidState fluidState, TagKey<Fluid> tag) {
        return fluidState.is(tag);
    }

    /**
     * Creates a data-pack tag key for entity types.
     */
    public static TagKey<EntityType<?>> createAndGetEntityTypeTag(String namespace, String path) {
        // Tags are namespaced keys; the key is only a name and matches nothing until a data pack
        // fills the tag.
        return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    /**
     * Creates a data-pack tag key for blocks.
     */
    public static TagKey<Block> createAndGetBlockTag(String namespace, String path) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(namespace, path));
    }
}
