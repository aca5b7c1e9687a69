package dev.welvotra.mobhop;

import com.mojang.logging.LogUtils;

import dev.architectury.platform.Platform;
import dev.welvotra.mobhop.config.MobHopConfigStore;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * The single hop-mod mod class.
 * <p>
 * Owns no state beyond boot wiring: it loads the config and logs startup.
 */
@Mod(MobHopConstants.MOD_ID)
public final class MobHop {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Boots the mod, loads the config, and logs startup.
     */
    public MobHop() {
        // The config must be loaded before anything reads the active settings; until then the
        // store serves built-in defaults.
        MobHopConfigStore.initializeAndLoad(Platform.getGameFolder(), LOGGER);
        LOGGER.info("{} initialized", MobHopConstants.MOD_NAME);
    }
}
