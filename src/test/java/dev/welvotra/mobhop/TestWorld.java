package dev.welvotra.mobhop;

import dev.architectury.platform.Platform;
import dev.welvotra.mobhop.config.MobHopConfig;
import dev.welvotra.mobhop.config.MobHopConfigFile;
import dev.welvotra.mobhop.config.MobHopSettings;
import dev.welvotra.mobhop.gameplay.MobHopTags;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/**
 * A stand-in level with a stone floor whose top is at {@link #FEET_Y}, from x -3 to 8 and z -1 to
 * 1, and a walker standing on it at x 0.5, z 0.5 heading towards +x; the booted mod.
 */
public final class TestWorld {

    /**
     * The floor blocks sit at FEET_Y - 1, so a walker's feet rest at FEET_Y.
     */
    public static final int FEET_Y = 64;
    public static final BlockState STONE = new BlockState(new Block(), 1.0);
    /**
     * The second argument is the collision height in blocks: 1.5 for the fence, 0.5 for the slab,
     * and 0 for lava.
     */
    public static final BlockState FENCE = new BlockState(new Block(), 1.5);
    public static final BlockState SLAB = new BlockState(new Block(), 0.5);
    public static final BlockState LAVA = new BlockState(new Block(), 0.0, new FluidState(createTagged(new Fluid())));
    /**
     * Magma counts as a hazard only because it carries the MobHopTags.HAZARDS tag.
     */
    public static final BlockState MAGMA = new BlockState(createTagged(new Block()), 1.0);

    private static boolean booted;

    public final Level level;

    public TestWorld(boolean clientSide) {
        level = new Level(clientSide, -64);
        // The floor runs on both sides of the walker, so a run heading -x also has an obstacle
        // column at x -1 and ground under it.
        for (int x = -3; x <= 8; x++) {
            for (int z = -1; z <= 1; z++) {
                level.setBlockAndUpdate(new BlockPos(x, FEET_Y - 1, z), STONE);
            }
        }
    }

    /** Places {@code state} at x, y in the walker's row. */
    public TestWorld put(int x, int y, BlockState state) {
        level.setBlockAndUpdate(new BlockPos(x, y, 0), state);
        return this;
    }

    public PathfinderMob spawnWalker(EntityType<?> type) {
        PathfinderMob mob = new PathfinderMob(type, level);
        mob.setPos(0.5, FEET_Y, 0.5);
        mob.setOnGround(true);
        // The target at x 8.5 is the end of the floor, so the walker heads towards +x.
        mob.getMoveControl().setWantedPosition(8.5, FEET_Y, 0.5, 1.0);
        return mob;
    }

    public PathfinderMob spawnWalker() {
        return spawnWalker(new EntityType<>(0.6F, 1.95F));
    }

    /**
     * Boots the mod once, as the loader does, in the game folder. The config there is seeded
     * first with a zero cooldown, which boot heals, and a one-second reload check.
     */
    public static synchronized Path boot() throws IOException {
        Path configPath = MobHopConfigFile.getConfigPathIn(Platform.getGameFolder());
        // Later calls only return the path and write nothing, so edits a test has saved are kept.
        if (!booted) {
            Files.createDirectories(configPath.getParent());
            // A cooldown of 0 is out of range, so boot must heal it. A one-second reload check
            // keeps the waits in the tests short.
            Files.writeString(configPath, "{\"hopCooldownTicks\": 0, \"reloadCheckSeconds\": 1}");
            new MobHop();
            booted = true;
        }
        return configPath;
    }

    /** The settings of the default config after {@code edit}. */
    public static MobHopSettings settings(Consumer<MobHopConfig> edit) {
        MobHopConfig config = MobHopConfig.getDefaults();
        edit.accept(config);
        // Settings are built straight from the config object, without any file.
        return MobHopSettings.createAndGetFrom(config);
    }

    private static Fluid createTagged(Fluid fluid) {
        // Binding replaces any tags the value already had.
        fluid.builtInRegistryHolder().bindTags(List.of(FluidTags.LAVA));
        return fluid;
    }

    private static Block createTagged(Block block) {
        block.builtInRegistryHolder().bindTags(List.of(MobHopTags.HAZARDS));
        return block;
    }
}
