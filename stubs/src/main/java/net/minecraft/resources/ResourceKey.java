package net.minecraft.resources;

/**
 * Stand-in for Minecraft's typed registry key; here it names the registry a tag belongs to.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
