package dev.welvotra.mobhop.config;

import static dev.welvotra.mobhop.MobHopConstants.MOD_ID;

import java.nio.file.Path;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

/**
 * Holds the active {@link MobHopSettings} for the AI side, seeded from
 * {@code mobhop.json} and swapped live when the file is saved.
 * <p>
 * The active settings are an immutable snapshot behind {@code synchronized}.
 */
@UtilityClass
public class MobHopConfigStore {

    static final ConfigReloadSchedule reloadSchedule = new ConfigReloadSchedule();

    static MobHopConfig config = MobHopConfig.getDefaults();
    static MobHopSettings settings = MobHopSettings.createAndGetFrom(MobHopConfig.getDefaults());
    static Path configPath;
    static Logger logger;

    /**
     * Loads {@code mobhop.json} for the first time, backing up an unreadable
     * file and writing the clamped config back to disk.
     * <p>
     * Runs once: later calls find the path set and change nothing.
     *
     * @param gameDirectory the loader's game directory
     * @param modLogger     charged with load and reload problems
     */
    public static synchronized void initializeAndLoad(Path gameDirectory, Logger modLogger) {
        // A non-null path marks that loading has already run, so repeated construction neither
        // reloads nor rewrites the file.
        if (configPath != null) {
            return;
        }
        logger = modLogger;
        configPath = MobHopConfigFile.getConfigPathIn(gameDirectory);
        applyConfig(MobHopConfigFile.readAndGetConfig(configPath, logger));
        // The clamped, commented config is written back so the file shows every key with its
        // effective value.
        MobHopConfigFile.writeConfig(configPath, config, logger);
        // The timestamp is recorded after this process's own write, so that write is not reported
        // as a user edit on the first poll.
        reloadSchedule.hasFileChanged(MobHopConfigFile.getLastModifiedMillis(configPath));
    }

    /**
     * Returns the settings the AI side should read for the next tick slice.
     *
     * @return the active settings; never {@code null}
     */
    public static synchronized MobHopSettings getActiveSettings() {
        return settings;
    }

    /**
     * Re-reads the config file when the reload interval has passed and the file
     * actually changed.
     * <p>
     * A fresh file replaces the snapshot the AI side reads. The timestamp check
     * keeps the common no-change poll off the log while still logging every edit.
     *
     * @param nowMillis current time in milliseconds
     */
    public static synchronized void refreshFromDiskIfDue(long nowMillis) {
        // The interval comes from the currently active config, so a reload that changes
        // reloadCheckSeconds takes effect on the next scheduling.
        if (configPath == null || !reloadSchedule.isCheckDue(nowMillis, config.reloadCheckSeconds)) {
            return;
        }
        if (!reloadSchedule.hasFileChanged(MobHopConfigFile.getLastModifiedMillis(configPath))) {
            return;
        }
        // An edited file is not rewritten here; a broken edit is backed up and the defaults apply
        // until the file is saved again.
        applyConfig(MobHopConfigFile.readAndGetConfig(configPath, logger));
        if (logger != null) {
            logger.info("Reloaded the {} config after an edit on disk", MOD_ID);
        }
    }

    private static void applyConfig(MobHopConfig loaded) {
        // Clamping runs again even though reading already clamped, because applyConfig must not
        // rely on the caller having done it.
        loaded.clampToValidValues();
        config = loaded;
        // A new settings object is built on every apply, never mutated, so a reader holding the
        // old snapshot sees consistent values.
        settings = MobHopSettings.createAndGetFrom(loaded);
    }
}
