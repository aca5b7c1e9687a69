/*
 * Keys naming the entity-type, block and fluid registries that tags belong to.
 */
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/**
 * Stand-in for Minecraft's registry keys: the registries that tags are made for.
 */
public final class Registries {

    public static final ResourceKey<EntityType<?>> ENTITY_TYPE = createRegistryKey("entity_type");
    public static final ResourceKey<Block> BLOCK = createRegistryKey("block");
    public static final ResourceKey<Fluid> FLUID = createRegistryKey("fluid");

    private Registries() {
    }

    private static <T> ResourceKey<T> createRegistryKey(String name) {
        return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
