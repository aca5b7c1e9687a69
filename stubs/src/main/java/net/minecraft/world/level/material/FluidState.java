package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/**
 * Stand-in for Minecraft's fluid state: the fluid a block holds, or none.
 */
public class FluidState {

    private final Fluid fluid;

    /** @param fluid the fluid held, or {@code null} for none */
    public FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    /** Whether the fluid is a member of {@code tag}; no fluid is a member of none. */
    public boolean is(TagKey<Fluid> tag) {
        return fluid != null && fluid.builtInRegistryHolder().is(tag);
    }
}
