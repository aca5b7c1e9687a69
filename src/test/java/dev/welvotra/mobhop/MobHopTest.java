package dev.welvotra.mobhop;

import static dev.welvotra.mobhop.TestWorld.FEET_Y;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import dev.welvotra.mobhop.config.MobHopConfig;
import dev.welvotra.mobhop.config.MobHopConfigFile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's jobs, each through a mob's own tick as the game joins it. */
class MobHopTest {

    private static Path configPath;

    @BeforeAll
    static void bootTheMod() throws Exception {
        configPath = TestWorld.boot();
    }

    @Test
    void bootWritesTheHealedConfigWithItsHeader() throws Exception {
        // Only the seeded one-second reload check should survive, with the seeded zero cooldown
        // healed; parsed JSON trees are compared, so spacing and key order do not matter.
        MobHopConfig effective = MobHopConfig.getDefaults();
        effective.reloadCheckSeconds = 1;
        assertEquals(new Gson().toJsonTree(effective), JsonParser.parseString(Files.readString(configPath)));
    }

    @Test
    void hopsOverAFenceAndKeepsItsPaceInFlight() {
        PathfinderMob mob = new TestWorld(false).put(1, FEET_Y, TestWorld.FENCE).spawnWalker();
        mob.tick();
        Vec3 launch = mob.getDeltaMovement();
        // The fence stands at x 1, just ahead of the walker at x 0.5, so the first tick must lift
        // it above 0.42 and push it over 0.2 forward.
        assertTrue(launch.y > 0.42 && launch.x > 0.2, "launch " + launch);

        mob.setOnGround(false);
        // Slowed to 0.05 in mid-air, the next tick puts the launch's forward speed back.
        mob.setDeltaMovement(0.05, 0.1, 0.0);
        mob.tick();
        assertEquals(launch.x, mob.getDeltaMovement().x, 1.0E-9);

        mob.setOnGround(true);
        mob.tick();
        // Landed, the flight is over: leaving the ground again is no longer steered.
        mob.setOnGround(false);
        mob.setDeltaMovement(0.0, 0.0, 0.0);
        mob.tick();
        assertEquals(0.0, mob.getDeltaMovement().x);

        // The next hop at the same fence waits out the cooldown of 20 ticks from the launch.
        mob.setOnGround(true);
        // Four ticks have run, the launch being the first, so a hop on tick 21 comes 20 ticks
        // after it; the cap of 40 ends the loop if none comes.
        int ticks = 4;
        while (mob.getDeltaMovement().y == 0.0 && ticks < 40) {
            mob.tick();
            ticks++;
        }
        assertEquals(21, ticks);
    }

    @Test
    void leapsAOneBlockHole() {
        PathfinderMob mob = new TestWorld(false).put(1, FEET_Y - 1, BlockState.AIR).spawnWalker();
        mob.tick();
        assertTrue(mob.getDeltaMovement().y > 0.0 && mob.getDeltaMovement().x > 0.0);
    }

    @Test
    void plansNoHopOnTheClient() {
        PathfinderMob mob = new TestWorld(true).put(1, FEET_Y, TestWorld.FENCE).spawnWalker();
        mob.tick();
        assertEquals(0.0, mob.getDeltaMovement().y);
    }

    @Test
    void aSavedEditChangesWhatTheMobDoes() throws Exception {
        // Saving enabled last leaves the shared file switched on for the other tests.
        assertEquals(0.0, hopAfterSaving(false));
        assertTrue(hopAfterSaving(true) > 0.0);
    }

    /** Saves the config with {@code enabled}, waits for the reload check, and ticks a mob at a fence. */
    private static double hopAfterSaving(boolean enabled) throws Exception {
        MobHopConfig config = MobHopConfigFile.readAndGetConfig(configPath, null);
        config.enabled = enabled;
        MobHopConfigFile.writeConfig(configPath, config, null);
        // The stamp is pushed a second ahead so it differs from the last one seen, and the sleep
        // outlasts the one-second reload check.
        long stamp = MobHopConfigFile.getLastModifiedMillis(configPath);
        Files.setLastModifiedTime(configPath, FileTime.fromMillis(stamp + 1000));
        Thread.sleep(1100);
        PathfinderMob mob = new TestWorld(false).put(1, FEET_Y, TestWorld.FENCE).spawnWalker();
        mob.tick();
        return mob.getDeltaMovement().y;
    }
}
