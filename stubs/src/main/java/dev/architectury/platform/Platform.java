package dev.architectury.platform;

import java.nio.file.Path;

/**
 * Stand-in for Architectury's platform facade.
 */
public final class Platform {

    private Platform() {
    }

    /** The game folder, which is the folder the game runs in. */
    public static Path getGameFolder() {
        // Uses the working folder; Architectury gets it from the loader.
        return Path.of("").toAbsolutePath();
    }
}
