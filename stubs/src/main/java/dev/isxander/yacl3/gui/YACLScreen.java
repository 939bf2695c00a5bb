// Stand-in for YACL's config screen (not the library): holds its config and parent; saving applies every option.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    public final YetAnotherConfigLib config;
    public final class_437 parent;

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    /** Writes each option's pending value through its binding, then runs the save callback. */
    public void save() {
        for (ConfigCategory category : config.categories()) {
            category.options().forEach(Option::applyValue);
        }
        config.saveFunction().run();
    }
}
