package net.selvitor.potionbeacons;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.selvitor.potionbeacons.config.PotionBeaconsConfig;

/**
 * The main entry point. Loading this class registers the block, its item and its block entity
 * type, all as potionbeacons:potion_beacon.
 */
public class PotionBeacons implements ModInitializer {
    public static final class_2591<PotionBeaconEntity> POTION_BEACON_ENTITY = class_2378.method_10230(class_7923.field_41181,
            class_2960.method_60655("potionbeacons", "potion_beacon"), new class_2591<>(PotionBeaconEntity::new, Set.of(PotionBeaconBlock.POTION_BEACON_BLOCK)));

    @Override
    public void onInitialize() {
        PotionBeaconsConfig.HANDLER.load();
    }
}
