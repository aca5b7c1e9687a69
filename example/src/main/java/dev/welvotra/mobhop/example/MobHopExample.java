package dev.welvotra.mobhop.example;

import dev.architectury.platform.Platform;
import dev.welvotra.mobhop.MobHop;
import dev.welvotra.mobhop.config.MobHopConfigFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Does the game's part around the mod: boots it as the loader does, builds a small level and
 * ticks a path-finding mob through it, then prints what the mod did.
 * <p>
 * The stand-ins do no physics, so where the mob is airborne, slowed or landed, this sets it as
 * the game's physics would. Run with the loader stand-in as a Java agent, so that the mod's mixin
 * is woven into {@code Mob.tick()}.
 */
public final class MobHopExample {

    private static final int FLOOR_Y = 63;
    private static final int FENCE_X = 2;
    private static final int HOLE_X = 6;
    private static final int WALL_X = 10;

    /**
     * Feet rest on top of the floor blocks at FLOOR_Y, so the mob stands at FLOOR_Y + 1.
     */
    public static void main(String[] args) throws IOException {
        // Constructing the mod is its boot, as the loader does it; the config file read back at
        // the end comes from this.
        new MobHop();

        // A floor along x, a fence 1.5 high, a one-block hole with floor beyond it, a wall two blocks high.
        Level level = new Level(false, -64);
        BlockState stone = new BlockState(new Block(), 1.0);
        for (int x = -1; x <= 14; x++) {
            // Only the hole column has its block one lower, at FLOOR_Y - 1, which leaves a
            // one-block gap in the walking surface.
            level.setBlockAndUpdate(new BlockPos(x, x == HOLE_X ? FLOOR_Y - 1 : FLOOR_Y, 0), stone);
        }
        level.setBlockAndUpdate(new BlockPos(FENCE_X, FLOOR_Y + 1, 0), new BlockState(new Block(), 1.5));
        level.setBlockAndUpdate(new BlockPos(WALL_X, FLOOR_Y + 1, 0), stone);
        level.setBlockAndUpdate(new BlockPos(WALL_X, FLOOR_Y + 2, 0), stone);

        PathfinderMob mob = new PathfinderMob(new EntityType<>(0.6F, 1.95F), level);
        // The wanted point at x 20.5 lies past every obstacle, so the mob always heads towards +x.
        mob.getMoveControl().setWantedPosition(20.5, FLOOR_Y + 1, 0.5, 1.0);

        standBefore(mob, FENCE_X);
        System.out.println("Fence 1.5 high: launched with motion " + describe(launchWithin(mob, 1)));

        // Airborne with forward motion cut to 0.05, as drag would leave it mid-flight; the mod
        // should put back the launch's forward motion.
        mob.setOnGround(false);
        mob.setDeltaMovement(0.05, 0.1, 0.0);
        mob.tick();
        System.out.println("In flight, slowed to 0.050 forward: motion restored to " + describe(mob.getDeltaMovement()));

        standBefore(mob, FENCE_X + 2);
        // A tick on the ground ends the flight, so the slowed motion set next is expected to stay
        // as it is.
        mob.tick();
        mob.setDeltaMovement(0.05, 0.0, 0.0);
        mob.tick();
        System.out.println("Landed past the fence: the flight is over, motion left at " + describe(mob.getDeltaMovement()));

        standBefore(mob, HOLE_X);
        // Forty ticks outlasts the cooldown that the fence launch started.
        System.out.println("One-block hole: leapt with motion " + describe(launchWithin(mob, 40)));

        standBefore(mob, WALL_X);
        Vec3 atWall = launchWithin(mob, 40);
        // Two blocks is more than a hop can clear, so a null result is the expected outcome and is
        // printed rather than treated as an error.
        System.out.println("Wall two blocks high: " + (atWall == null ? "no hop in 40 ticks" : "hopped " + describe(atWall)));

        Path configPath = MobHopConfigFile.getConfigPathIn(Platform.getGameFolder());
        String config = Files.readString(configPath);
        System.out.println("Config written to " + configPath + ", with its _comment header: " + config.contains("\"_comment\""));
    }

    /** Puts the mob on the ground in the middle of the block just before column {@code x}. */
    private static void standBefore(PathfinderMob mob, int x) {
        // For example, x 2 gives 1.5, the centre of block 1.
        mob.setPos(x - 0.5, FLOOR_Y + 1, 0.5);
        mob.setOnGround(true);
    }

    /** Ticks the mob, once per game tick, until it is launched upward; {@code null} if it is not. */
    private static Vec3 launchWithin(PathfinderMob mob, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            // Motion is cleared before every tick, so a positive y can only come from a launch in
            // that tick, since nothing here applies gravity.
            mob.setDeltaMovement(0.0, 0.0, 0.0);
            mob.tick();
            if (mob.getDeltaMovement().y > 0.0) {
                return mob.getDeltaMovement();
            }
        }
        return null;
    }

    private static String describe(Vec3 motion) {
        // Only x and y are shown because the run goes along x with z fixed.
        return String.format("forward %.3f, up %.3f", motion.x, motion.y);
    }
}
