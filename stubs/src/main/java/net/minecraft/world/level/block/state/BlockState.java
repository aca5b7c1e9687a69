package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Stand-in for Minecraft's block state: a block with a collision height and the fluid it holds.
 */
public class BlockState {

    /** The state of every position nothing was placed at. */
    public static final BlockState AIR = new BlockState(new Block(), 0.0);

    private final Block block;
    private final VoxelShape collisionShape;
    private final FluidState fluidState;

    public BlockState(Block block, double collisionHeight) {
        this(block, collisionHeight, new FluidState(null));
    }

    public BlockState(Block block, double collisionHeight, FluidState fluidState) {
        this.block = block;
        this.collisionShape = new VoxelShape(collisionHeight);
        this.fluidState = fluidState;
    }

    public boolean isAir() {
        // Only this one AIR instance counts as air here, while in Minecraft cave air and void air
        // do too.
        return this == AIR;
    }

    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return collisionShape;
    }

    /** Whether the block is a member of {@code tag}. */
    public boolean is(TagKey<Block> tag) {
        return block.builtInRegistryHolder().is(tag);
    }

    public FluidState getFluidState() {
        return fluidState;
    }
}
