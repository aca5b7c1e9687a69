package dev.welvotra.mobhop.gameplay;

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
            "mobhop",
            "can_hop");

    /**
     * Mobs explicitly excluded from hopping.
     * Always enforced, regardless of whether the allowlist is active.
     */
    public static final TagKey<EntityType<?>> CANNOT_HOP = McCompat.createAndGetEntityTypeTag(
            "mobhop",
            "cannot_hop");

    /**
     * Blocks a hopping mob must not land in or path through.
     */
    public static final TagKey<Block> HAZARDS = McCompat.createAndGetBlockTag(
            "mobhop",
            "hazards");
}
