package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Minecraft's level: the block states of a world by position, the chunks that are
 * loaded, the world's floor, and whether it is the client's copy.
 */
public class Level {

    private static final int CHUNK_SHIFT = 4;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<List<Integer>> loadedChunks = new HashSet<>();
    private final boolean clientSide;
    private final int minBuildHeight;

    public Level(boolean clientSide, int minBuildHeight) {
        this.clientSide = clientSide;
        this.minBuildHeight = minBuildHeight;
    }

    /** Places {@code state} at {@code pos}, loading its chunk as generating it would. */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), state);
        loadedChunks.add(getChunkAt(pos.getX(), pos.getZ()));
        // Always true in this stub; Minecraft returns false for a position outside the build
        // height.
        return true;
    }

    /** Unloads the chunk holding block column {@code blockX, blockZ}. */
    public void unloadChunkAt(int blockX, int blockZ) {
        loadedChunks.remove(getChunkAt(blockX, blockZ));
    }

    public boolean hasChunkAt(BlockPos pos) {
        return loadedChunks.contains(getChunkAt(pos.getX(), pos.getZ()));
    }

    /** The state at {@code pos}; a position nothing was placed at holds air. */
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public int getMinBuildHeight() {
        return minBuildHeight;
    }

    private static List<Integer> getChunkAt(int blockX, int blockZ) {
        return List.of(blockX >> CHUNK_SHIFT, blockZ >> CHUNK_SHIFT);
    }
}
