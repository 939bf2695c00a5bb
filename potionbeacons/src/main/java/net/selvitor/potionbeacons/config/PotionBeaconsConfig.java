/*
 * Holds the mod's settings as public fields, plus one shared handler that stores them as
 * pretty-printed JSON5 in potionbeacons.json5 in the Fabric config directory.
 */
package net.selvitor.potionbeacons.config;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class PotionBeaconsConfig {

    public static ConfigClassHandler<PotionBeaconsConfig> HANDLER = ConfigClassHandler.createBuilder(PotionBeaconsConfig.class)
            .id(class_2960.method_60655("potionbeacons", "config"))
            .serializer((config) -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("potionbeacons.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build()
            )
            .build();

    @SerialEntry
    public boolean allowSplashPotions = false;
    @SerialEntry
    public boolean allowPotions = false;
    /**
     * Minimum beacon layer count. The settings slider offers values from 1 to 4, and the default
     * of 4 requires the full pyramid.
     */
    @SerialEntry
    public int minLvl = 4;
    @SerialEntry
    public boolean useEffectColor = true;
    @SerialEntry
    public boolean allowStainingEffect = true;

    /**
     * Writes the handler's current instance through its serializer. ConfigGui uses this as the
     * save callback for its config screen.
     */
    public static void save() {
        HANDLER.save();
    }
}
