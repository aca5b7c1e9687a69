/*
 * Checks the config file through a temporary game folder: healing on read, setting an unparsable
 * file aside, and the reload schedule.
 */
package dev.welvotra.mobhop.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reading the config file, healing it, and the reload schedule. */
class MobHopConfigTest {

    @TempDir
    Path gameFolder;

    /**
     * Creates the config folder first, because the temporary game folder starts empty.
     */
    private Path writeConfigFile(String text) throws Exception {
        Path path = MobHopConfigFile.getConfigPathIn(gameFolder);
        Files.createDirectories(path.getParent());
        Files.writeString(path, text);
        return path;
    }

    @Test
    void healsValuesOutOfRange() throws Exception {
        // Each key holds a value outside its range; the asserts below pin what each one is healed
        // to, and the empty _comment array is refilled with the full header.
        MobHopConfig config = MobHopConfigFile.readAndGetConfig(writeConfigFile("{\"maxHopHeight\": 0,"
                + " \"minObstacleHeight\": 1.9, \"forwardBoost\": 5, \"maxGapWidth\": 0, \"obstacleReach\": 0,"
                + " \"hopCooldownTicks\": -3, \"checkIntervalTicks\": 0, \"_comment\": []}"), null);
        assertEquals(1.5, config.maxHopHeight);
        // Kept under maxHopHeight.
        assertEquals(1.4, config.minObstacleHeight, 1.0E-9);
        assertEquals(0.6, config.forwardBoost);
        assertEquals(0.0, config.maxGapWidth);
        assertEquals(0.4, config.obstacleReach);
        assertEquals(1, config.hopCooldownTicks);
        assertEquals(4, config.checkIntervalTicks);
        assertEquals(MobHopConfigComments.LINES.length, config._comment.length);
    }

    @Test
    void movesAnUnreadableFileAsideAndReturnsTheDefaults() throws Exception {
        // With broken JSON, the file is renamed to mobhop.json.bak with its text unchanged, and
        // the defaults are returned rather than the 2.0 the file held.
        Path path = writeConfigFile("{\"maxHopHeight\": 2.0, oops");
        MobHopConfig config = MobHopConfigFile.readAndGetConfig(path, null);
        assertEquals(MobHopConfigDefaults.MAX_HOP_HEIGHT, config.maxHopHeight);
        assertFalse(Files.exists(path));
        assertEquals("{\"maxHopHeight\": 2.0, oops", Files.readString(path.resolveSibling("mobhop.json.bak")));
    }

    @Test
    void checksOncePerIntervalAndSeesAnyNewTimestamp() {
        ConfigReloadSchedule schedule = new ConfigReloadSchedule();
        // The first check is due at once; with a 5-second interval, the next falls due at 10,000 +
        // 5,000 = 15,000 ms, so 14,999 is one millisecond early.
        assertTrue(schedule.isCheckDue(10_000, 5));
        assertFalse(schedule.isCheckDue(14_999, 5));
        assertTrue(schedule.isCheckDue(15_000, 5));

        // The first stamp counts as a change, and the same stamp again does not.
        assertTrue(schedule.hasFileChanged(2_000));
        assertFalse(schedule.hasFileChanged(2_000));
        // A timestamp that steps backwards is an edit too.
        assertTrue(schedule.hasFileChanged(1_000));
    }
}
