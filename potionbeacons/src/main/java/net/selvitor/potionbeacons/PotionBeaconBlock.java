/*
 * Defines the potion beacon block and registers it and its block item under
 * potionbeacons:potion_beacon when the class is loaded. The block creates a PotionBeaconEntity for
 * its position and hands ticking to PotionBeaconEntity.tick. On use with an accepted potion it
 * turns the stack's potion contents into PotionBeaconEffect values and passes them to that
 * entity's addEffects. PotionBeacons builds its block entity type from POTION_BEACON_BLOCK, so
 * loading that class is enough to run this registration first.
 */
package net.selvitor.potionbeacons;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5558;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.selvitor.potionbeacons.config.PotionBeaconsConfig;

/**
 * The potion beacon block. Using an accepted potion on it hands the potion's effects to its block
 * entity.
 */
public class PotionBeaconBlock extends class_2237 {
    public static final MapCodec<PotionBeaconBlock> CODEC = method_54094(PotionBeaconBlock::new);
    private static final class_2960 ID = class_2960.method_60655("potionbeacons", "potion_beacon");
    /**
     * The settings get the same registry key as the one the block is registered under, so block
     * and settings name the same id.
     */
    public static final class_2248 POTION_BEACON_BLOCK = class_2378.method_39197(class_7923.field_41175, class_5321.method_29179(class_7924.field_41254, ID),
            new PotionBeaconBlock(class_4970.class_2251.method_9637().method_22488().method_63500(class_5321.method_29179(class_7924.field_41254, ID))));

    static {
        // Static initialisers run in textual order, so this runs after POTION_BEACON_BLOCK is
        // assigned; moved above the field, it would give the item a null block.
        class_2378.method_39197(class_7923.field_41178, class_5321.method_29179(class_7924.field_41197, ID),
                new class_1747(POTION_BEACON_BLOCK, new class_1792.class_1793().method_63685().method_63686(class_5321.method_29179(class_7924.field_41197, ID))));
    }

    public PotionBeaconBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PotionBeaconEntity(pos, state);
    }

    /**
     * Ticks on both sides: the client draws the beam from the same segments.
     */
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The lambda drops the state because PotionBeaconEntity.tick takes only the world, the
        // position and the entity.
        return method_31618(type, PotionBeacons.POTION_BEACON_ENTITY, (world1, pos, state1, blockEntity) -> PotionBeaconEntity.tick(world1, pos, blockEntity));
    }

    /**
     * Lingering potions are always taken, splash and plain potions only when the config allows
     * them. Anything else falls through to the block's default action.
     */
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The config is read on every use, so a changed flag applies to the very next potion
        // without a reload.
        PotionBeaconsConfig config = PotionBeaconsConfig.HANDLER.instance();
        // && binds tighter than ||, so a lingering potion passes whatever the config says, while a
        // splash potion with allowSplashPotions false fails every branch and is refused.
        if (!(stack.method_31574(class_1802.field_8150)
                || stack.method_31574(class_1802.field_8436) && config.allowSplashPotions
                || stack.method_31574(class_1802.field_8574) && config.allowPotions)) {
            // The stack is left untouched; a refused potion keeps its count.
            return class_1269.field_52423;
        }
        // Only the server side changes the entity and the stack; the client returns the same
        // result without touching either.
        if (!world.method_8608() && world.method_8321(pos) instanceof PotionBeaconEntity potionBeaconEntity) {
            List<PotionBeaconEffect> effects = new ArrayList<>();
            // Only each effect's type and amplifier are kept; the potion's own duration is
            // dropped.
            for (class_1293 effect : stack.method_58694(class_9334.field_49651).method_57397()) {
                effects.add(new PotionBeaconEffect(effect.method_5579().comp_349(), effect.method_5578()));
            }
            potionBeaconEntity.addEffects(effects);
            // Consumes one potion, so a one-item stack ends at count 0.
            stack.method_57008(1, player);
        }
        return class_1269.field_5812;
    }
}
