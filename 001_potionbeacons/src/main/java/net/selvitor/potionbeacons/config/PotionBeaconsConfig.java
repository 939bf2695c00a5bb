/*
 * Holds the mod's persisted settings as public fields, with one static YACL handler that owns the
 * live instance and serializes it as pretty-printed JSON5 to potionbeacons.json5 in the Fabric
 * config directory. Other code reads the settings through HANDLER.instance(), and save() writes
 * the current values back to the file.
 */
package net.selvitor.potionbeacons.config;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

public class PotionBeaconsConfig {
	public static final ConfigClassHandler<PotionBeaconsConfig> HANDLER = ConfigClassHandler.createBuilder(PotionBeaconsConfig.class)
			.id(Identifier.fromNamespaceAndPath("potionbeacons", "config"))
			.serializer(config -> GsonConfigSerializerBuilder.create(config)
					.setPath(FabricLoader.getInstance().getConfigDir().resolve("potionbeacons.json5"))
					.appendGsonBuilder(GsonBuilder::setPrettyPrinting)
					.setJson5(true)
					.build())
			.build();

	/**
	 * Only fields marked SerialEntry are written to and read from the file, and the initializers
	 * give a new instance its starting values.
	 */
	@SerialEntry
	public boolean allowSplashPotions = false;
	@SerialEntry
	public boolean allowPotions = false;
	@SerialEntry
	public int minLvl = 4;
	@SerialEntry
	public boolean useEffectColor = true;
	@SerialEntry
	public boolean allowStainingEffect = true;
	
	/**
	 * Wraps the handler's save so that the config screen can use it as a method reference.
	 */
	public static void save() {
        PotionBeaconsConfig.HANDLER.save();
    }
}
