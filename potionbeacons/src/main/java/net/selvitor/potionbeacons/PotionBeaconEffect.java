package net.selvitor.potionbeacons;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_7923;

/**
 * One effect a potion beacon gives: the effect and its amplifier. Saved by the effect's registry
 * id and the amplifier.
 */
public record PotionBeaconEffect(class_1291 effect, int amplifier) {
    private static final Codec<PotionBeaconEffect> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_7923.field_41174.method_39673().fieldOf("effect").forGetter(PotionBeaconEffect::effect),
            Codec.INT.fieldOf("amplifier").forGetter(PotionBeaconEffect::amplifier)
    ).apply(instance, PotionBeaconEffect::new));

    /**
     * Lasts 340 ticks, as a full vanilla beacon's effects do, so it bridges the 80 ticks until the
     * beacon gives it again.
     */
    public class_1293 createStatusEffectInstance() {
        return new class_1293(class_7923.field_41174.method_47983(this.effect), 340, this.amplifier, true, true);
    }

    public Codec<PotionBeaconEffect> getCodec() {
        return CODEC;
    }
}
