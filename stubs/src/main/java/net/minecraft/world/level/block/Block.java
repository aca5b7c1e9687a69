package net.minecraft.world.level.block;

import net.minecraft.core.Holder;

/**
 * Stand-in for Minecraft's block: its registry holder carries the block tags.
 */
public class Block {

    private final Holder.Reference<Block> holder = new Holder.Reference<>();

    public Holder.Reference<Block> builtInRegistryHolder() {
        return holder;
    }
}
