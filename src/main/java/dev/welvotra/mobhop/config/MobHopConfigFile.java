package dev.welvotra.mobhop.config;

import static dev.welvotra.mobhop.MobHopConstants.MOD_ID;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;

/**
 * Loads and saves {@link MobHopConfig} as {@code <game>/config/mobhop.json}.
 * <p>
 * Works over a {@link Path} and a nullable {@code org.slf4j.Logger}. Every IO
 * failure is logged and recovered from, never rethrown - a botched config must
 * not stop the instance from booting.
 */
@UtilityClass
public class MobHopConfigFile {

    /**
     * HTML escaping is off so the header lines keep characters such as "=" and "'" readable in the
     * file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * Returns the config file location under the given game directory.
     *
     * @param gameDirectory the loader's game directory
     * @return the {@code mobhop.json} path; the file may not exist yet
     */
    public static Path getConfigPathIn(Path gameDirectory) {
        return gameDirectory.resolve("config").resolve(MOD_ID + ".json");
    }

    /**
     * Loads the config file, healing anything wrong with it into its defaults.
     * <p>
     * A missing file returns the defaults unwritten - the caller seeds the file
     * deliberately. An unreadable one is moved aside to a backup before the
     * defaults are returned.
     *
     * @param configPath the config file location
     * @param logger charged with the recovered failure, or {@code null} to stay silent
     * @return the parsed config, clamped into sane ranges
     */
    public static MobHopConfig readAndGetConfig(Path configPath, Logger logger) {
        // A missing file returns defaults without writing, so the caller decides whether to seed
        // the file.
        if (!Files.exists(configPath)) {
            return MobHopConfig.getDefaults();
        }
        try (Reader reader = Files.newBufferedReader(configPath)) {
            MobHopConfig loaded = GSON.fromJson(reader, MobHopConfig.class);
            // Gson yields null for an empty file; that case is treated as defaults, not as a read
            // failure.
            if (loaded == null) {
                return MobHopConfig.getDefaults();
            }
            loaded.clampToValidValues();
            return loaded;
        } catch (IOException | RuntimeException exception) {
            logFailure(logger, "Failed to read the {} config, restoring defaults", exception);
            // The bad file is moved aside before defaults are returned, so the next write does not
            // overwrite what the user typed.
            backUpUnreadableConfig(configPath, logger);
            return MobHopConfig.getDefaults();
        }
    }

    /**
     * Writes the config file, creating its directory first.
     *
     * @param configPath the config file location
     * @param config the config to persist
     * @param logger charged with the recovered failure, or {@code null} to stay silent
     */
    public static void writeConfig(Path configPath, MobHopConfig config, Logger logger) {
        try {
            // getParent is non-null here because the path always ends in config/mobhop.json.
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException | RuntimeException exception) {
            logFailure(logger, "Failed to write the {} config", exception);
        }
    }

    /**
     * Returns the config file's last-modified time, or {@code 0} if it is absent.
     *
     * @param configPath the config file location
     * @return the last-modified time in milliseconds, or {@code 0} if unreadable
     */
    public static long getLastModifiedMillis(Path configPath) {
        try {
            // Absent and unreadable both read as 0, which the reload schedule compares like any
            // other timestamp.
            return Files.exists(configPath) ? Files.getLastModifiedTime(configPath).toMillis() : 0L;
        } catch (IOException exception) {
            return 0L;
        }
    }

    private static void backUpUnreadableConfig(Path configPath, Logger logger) {
        Path backupPath = configPath.resolveSibling(MOD_ID + ".json.bak");
        try {
            // Only one backup is kept; a newer failure replaces the older .bak file.
            Files.move(configPath, backupPath, StandardCopyOption.REPLACE_EXISTING);
            if (logger != null) {
                logger.warn("Backed up the unreadable {} config to {}", MOD_ID, backupPath.getFileName());
            }
        } catch (IOException exception) {
            logFailure(logger, "Failed to back up the unreadable {} config", exception);
        }
    }

    private static void logFailure(Logger logger, String message, Exception exception) {
        if (logger != null) {
            // The mod id fills the single {} placeholder, and slf4j treats the trailing exception
            // as the throwable.
            logger.warn(message, MOD_ID, exception);
        }
    }
}
