package dev.welvotra.mobhop.gameplay;

import dev.welvotra.mobhop.MobHopConstants;

import lombok.experimental.UtilityClass;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

/**
 * Data-pack tags used by the module, held in one place so every caller uses
 * the same key.
 */
@UtilityClass
public class MobHopTags {

    /**
     * Mobs explicitly enabled for hopping.
     */
    public static final TagKey<EntityType<?>> CAN_HOP = McCompat.createAndGetEntityTypeTag(
            MobHopConstants.MOD_ID,
            MobHopConstants.CAN_HOP_TAG_PATH);

    /**
     * Mobs explicitly excluded from hopping.
     * Always enforced, regardless of whether the allowlist is active.
     */
    public static final TagKey<EntityType<?>> CANNOT_HOP = McCompat.createAndGetEntityTypeTag(
            MobHopConstants.MOD_ID,
            MobHopConstants.CANNOT_HOP_TAG_PATH);

    /**
     * Blocks a hopping mob must not land in or path through.
     */
    public static final TagKey<Block> HAZARDS = McCompat.createAndGetBlockTag(
            MobHopConstants.MOD_ID,
            MobHopConstants.HAZARDS_TAG_PATH);
}
