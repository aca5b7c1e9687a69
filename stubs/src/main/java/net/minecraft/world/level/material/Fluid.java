package net.minecraft.world.level.material;

import net.minecraft.core.Holder;

/**
 * Stand-in for Minecraft's fluid: its registry holder carries the fluid tags.
 */
public class Fluid {

    private final Holder.Reference<Fluid> holder = new Holder.Reference<>();

    public Holder.Reference<Fluid> builtInRegistryHolder() {
        return holder;
    }
}
