package dev.welvotra.mobhop.gameplay;

import dev.welvotra.mobhop.logic.ObstacleProbe;

import lombok.RequiredArgsConstructor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Adapts a {@link Level} to the {@link ObstacleProbe} the planner reasons
 * against.
 *
 * <p>Only the facts the module cares about are exposed: top collision height,
 * the hazard flag, and the world's floor. Kept separate from the planner so the
 * block API never reaches the pure-rule layer.</p>
 */
@RequiredArgsConstructor
public final class LevelObstacleProbe implements ObstacleProbe {

    /**
     * Reported for a column in an unloaded chunk. Large enough to block any
     * landing.
     */
    private static final double UNLOADED_COLLISION_TOP = Double.MAX_VALUE;

    private final Level level;

    /**
     * Reused between calls so the per-column queries do not allocate. The
     * module never reads the cursor outside of a call, so reuse is safe.
     */
    private final BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

    /**
     * Air and collision-free blocks report negative infinity so any real surface compares higher
     * and support scans skip them.
     */
    @Override
    public double getCollisionTop(int blockX, int blockY, int blockZ) {
        cursor.set(blockX, blockY, blockZ);

        // An unloaded column reports an unreachable top, so the planner sees it as a wall rather
        // than a drop.
        if (!level.hasChunkAt(cursor)) {
            return UNLOADED_COLLISION_TOP;
        }

        BlockState state = level.getBlockState(cursor);
        if (state.isAir()) {
            return NO_COLLISION;
        }

        VoxelShape shape = state.getCollisionShape(level, cursor);
        // Top is block y plus the shape's height within the block: a bottom slab at y 64 gives
        // 64.5.
        return shape.isEmpty()
                ? NO_COLLISION
                : blockY + shape.max(Direction.Axis.Y);
    }

    @Override
    public boolean isHazard(int blockX, int blockY, int blockZ) {
        cursor.set(blockX, blockY, blockZ);

        // Checked first so the block read never loads or touches an absent chunk.
        if (!level.hasChunkAt(cursor)) {
            // Blocks in unloaded chunks are not reported as hazards.
            return false;
        }

        BlockState state = level.getBlockState(cursor);
        // Lava counts through its fluid tag as well as any block tagged as a hazard, so
        // waterlogged or flowing lava is caught too.
        return McCompat.isBlockInTag(state, MobHopTags.HAZARDS)
                || McCompat.isFluidInTag(state.getFluidState(), FluidTags.LAVA);
    }

    @Override
    public int getLowestBlockY() {
        return McCompat.getLowestBlockY(level);
    }
}
