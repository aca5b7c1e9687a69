package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's tag key: names a tag of one registry. Equal keys name the same tag.
 */
public record TagKey<T>(ResourceKey<T> registry, ResourceLocation location) {

    public static <T> TagKey<T> create(ResourceKey<T> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }
}
