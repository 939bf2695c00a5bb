/*
 * Builds the in-game settings screen for the Potion Beacons config with YetAnotherConfigLib and
 * hands it to Mod Menu through its ModMenuApi entry point. Each option is bound to one field of
 * PotionBeaconsConfig. The default value comes from HANDLER.defaults(), the getter reads
 * HANDLER.instance(), and the setter writes straight into that same shared instance, so every
 * other reader of the instance sees a new value once it is applied. Four options are boolean
 * toggles and one is an integer slider for the minimum beacon level. The save hook calls
 * PotionBeaconsConfig.save, which writes the instance to disk through the handler.
 */
package net.selvitor.potionbeacons.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.gui.controllers.slider.IntegerSliderController;

import net.minecraft.network.chat.Component;

/**
 * Mod Menu asks this class for a factory and calls that factory with the current screen whenever
 * the player opens this mod's settings.
 */
public class ModMenuImplementation implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		 // A new YACL screen is built on every call, so the bound values are read fresh each time
		 // the screen opens, and superScreen is passed to generateScreen so that closing the
		 // screen returns to it. The minimum-level slider lets the player choose only whole
		 // numbers from 1 to 4, which is the range of beacon pyramid layers. The staining option's
		 // availability is read from useEffectColor once, when the screen is built. So switching
		 // the effect-color toggle only enables or disables the staining toggle after the screen
		 // is reopened.
		 return superScreen -> YetAnotherConfigLib.createBuilder()
	                .title(Component.literal("Potion Beacons Config"))
	                .category(ConfigCategory.createBuilder()
	                        .name(Component.literal("Potion Beacons Config"))
	                        .tooltip(Component.literal("Configuration Options for the Potion Beacon Mod"))
	                        .option(Option.<Boolean>createBuilder()
	                        		.name(Component.literal("Allow Splash Potions"))
	                        		.description(OptionDescription.of(Component.literal("Whether or not Splash Potions can be used to set the Beacon effect")))
	                        		.binding(PotionBeaconsConfig.HANDLER.defaults().allowSplashPotions, 
	                        				() -> PotionBeaconsConfig.HANDLER.instance().allowSplashPotions, 
	                        				newVal -> PotionBeaconsConfig.HANDLER.instance().allowSplashPotions = newVal)
	                        		.controller(BooleanControllerBuilder::create)
	                        		.build())
	                        .option(Option.<Boolean>createBuilder()
	                        		.name(Component.literal("Allow normal Potions"))
	                        		.description(OptionDescription.of(Component.literal("Whether or not normal Potions can be used to set the Beacon effect")))
	                        		.binding(PotionBeaconsConfig.HANDLER.defaults().allowPotions, 
	                        				() -> PotionBeaconsConfig.HANDLER.instance().allowPotions, 
	                        				newVal -> PotionBeaconsConfig.HANDLER.instance().allowPotions = newVal)
	                        		.controller(BooleanControllerBuilder::create)
	                        		.build())
	                        .option(Option.<Integer>createBuilder()
	                        		.name(Component.literal("Minimal Beacon level"))
	                        		.description(OptionDescription.of(Component.literal("Minimal Beacon level (amount of layers) needed to get the Beacon effect")))
	                        		.binding(PotionBeaconsConfig.HANDLER.defaults().minLvl, 
	                        				() -> PotionBeaconsConfig.HANDLER.instance().minLvl, 
	                        				newVal -> PotionBeaconsConfig.HANDLER.instance().minLvl = newVal)
	                        		.customController(integerOption -> new IntegerSliderController(integerOption, 1, 4, 1))
	                        		.build())
	                        .option(Option.<Boolean>createBuilder()
	                        		.name(Component.literal("Use effect color"))
	                        		.description(OptionDescription.of(Component.literal("On: Beacon beam has the color of the effect\nOff: Beacon beam is white")))
	                        		.binding(PotionBeaconsConfig.HANDLER.defaults().useEffectColor, 
	                        				() -> PotionBeaconsConfig.HANDLER.instance().useEffectColor, 
	                        				newVal -> PotionBeaconsConfig.HANDLER.instance().useEffectColor = newVal)
	                        		.controller(BooleanControllerBuilder::create)
	                        		.build())
	                        .option(Option.<Boolean>createBuilder()
	                        		.name(Component.literal("Allow staining effect color"))
	                        		.description(OptionDescription.of(Component.literal("On: Allows Stained Glass to change the Beacon Beam color set by the effect\nOff: Stained Glass cannot change the Beacon Beam color")))
	                        		.binding(PotionBeaconsConfig.HANDLER.defaults().allowStainingEffect, 
	                        				() -> PotionBeaconsConfig.HANDLER.instance().allowStainingEffect, 
	                        				newVal -> PotionBeaconsConfig.HANDLER.instance().allowStainingEffect = newVal)
	                        		.controller(BooleanControllerBuilder::create)
	                        		.available(PotionBeaconsConfig.HANDLER.instance().useEffectColor)
	                        		.build())
	                        .build())
	                .save(PotionBeaconsConfig::save)
	                .build()
	                .generateScreen(superScreen);
	}

}
