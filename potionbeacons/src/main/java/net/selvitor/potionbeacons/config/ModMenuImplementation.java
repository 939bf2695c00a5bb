/*
 * Gives Mod Menu a config screen factory: a method reference to ConfigGui.createConfigScreen,
 * which receives the parent screen.
 */
package net.selvitor.potionbeacons.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuImplementation implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigGui::createConfigScreen;
    }
}
