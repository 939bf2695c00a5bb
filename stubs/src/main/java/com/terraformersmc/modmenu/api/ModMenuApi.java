// Stand-in for Mod Menu's ModMenuApi (not Mod Menu): the modmenu entry point.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
