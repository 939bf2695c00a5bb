/*
 * Builds the in-game settings screen for the mod's five options with YetAnotherConfigLib. Each
 * option is bound to a field of the shared PotionBeaconsConfig.HANDLER instance. Its getter reads
 * that field, its setter writes it, and the handler's defaults object supplies the reset value.
 * Edits only change the in-memory instance, and the library then calls the save callback, which
 * passes the whole instance to PotionBeaconsConfig.save to write it to disk. The staining option
 * reads the instance while the screen is being built, so the screen reflects the values held at
 * that moment.
 */
package net.selvitor.potionbeacons.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.gui.controllers.slider.IntegerSliderController;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Holds only a static factory and keeps no state of its own, so each call builds a fresh screen
 * from the config values current at that time.
 */
public class ConfigGui {
    /**
     * The parent argument is handed to generateScreen so the library has a screen to return to
     * when this one closes. Options are shown in the order they are added: splash potions, normal
     * potions, minimum level, effect colour, staining. The minimum level uses a custom integer
     * slider from 1 to 4 with step 1, so the default of 4 puts the slider at its top.
     */
    public static class_437 createConfigScreen(class_437 parent) {
        // The staining option's availability is taken once, here, from useEffectColor as stored in
        // the instance when the builder runs. Nothing in this builder updates it when Use effect
        // color is toggled on the same screen. Setters write straight into the instance fields,
        // and the save callback then persists all five together rather than one at a time.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Potion Beacons Config"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Potion Beacons Config"))
                        .tooltip(class_2561.method_43470("Configuration Options for the Potion Beacon Mod"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Allow Splash Potions"))
                                .description(OptionDescription.of(class_2561.method_43470("Whether or not Splash Potions can be used to set the Beacon effect")))
                                .binding(PotionBeaconsConfig.HANDLER.defaults().allowSplashPotions, () -> PotionBeaconsConfig.HANDLER.instance().allowSplashPotions, (newVal) -> PotionBeaconsConfig.HANDLER.instance().allowSplashPotions = newVal)
                                .controller(opt -> BooleanControllerBuilder.create(opt))
                                .build()
                        )
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Allow normal Potions"))
                                .description(OptionDescription.of(class_2561.method_43470("Whether or not normal Potions can be used to set the Beacon effect")))
                                .binding(PotionBeaconsConfig.HANDLER.defaults().allowPotions, () -> PotionBeaconsConfig.HANDLER.instance().allowPotions, (newVal) -> PotionBeaconsConfig.HANDLER.instance().allowPotions = newVal)
                                .controller(opt -> BooleanControllerBuilder.create(opt))
                                .build()
                        )
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43470("Minimal Beacon level"))
                                .description(OptionDescription.of(class_2561.method_43470("Minimal Beacon level (amount of layers) needed to get the Beacon effect")))
                                .binding(PotionBeaconsConfig.HANDLER.defaults().minLvl, () -> PotionBeaconsConfig.HANDLER.instance().minLvl, (newVal) -> PotionBeaconsConfig.HANDLER.instance().minLvl = newVal)
                                .customController(opt -> new IntegerSliderController(opt, 1, 4, 1))
                                .build()
                        )
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Use effect color"))
                                .description(OptionDescription.of(class_2561.method_43470("On: Beacon beam has the color of the effect\nOff: Beacon beam is white")))
                                .binding(PotionBeaconsConfig.HANDLER.defaults().useEffectColor, () -> PotionBeaconsConfig.HANDLER.instance().useEffectColor, (newVal) -> PotionBeaconsConfig.HANDLER.instance().useEffectColor = newVal)
                                .controller(opt -> BooleanControllerBuilder.create(opt))
                                .build()
                        )
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Allow staining effect color"))
                                .description(OptionDescription.of(class_2561.method_43470("On: Allows Stained Glass to change the Beacon Beam color set by the effect\nOff: Stained Glass cannot change the Beacon Beam color")))
                                .binding(PotionBeaconsConfig.HANDLER.defaults().allowStainingEffect, () -> PotionBeaconsConfig.HANDLER.instance().allowStainingEffect, (newVal) -> PotionBeaconsConfig.HANDLER.instance().allowStainingEffect = newVal)
                                .controller(opt -> BooleanControllerBuilder.create(opt))
                                .available(PotionBeaconsConfig.HANDLER.instance().useEffectColor)
                                .build()
                        )
                        .build()
                )
                .save(PotionBeaconsConfig::save)
                .build()
                .generateScreen(parent);
    }
}
