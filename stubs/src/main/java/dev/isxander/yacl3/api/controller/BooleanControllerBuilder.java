// Stand-in for YACL's BooleanControllerBuilder (not the library): an on/off control.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

public final class BooleanControllerBuilder implements ControllerBuilder<Boolean> {
    private final Option<Boolean> option;

    private BooleanControllerBuilder(Option<Boolean> option) {
        this.option = option;
    }

    public static BooleanControllerBuilder create(Option<Boolean> option) {
        return new BooleanControllerBuilder(option);
    }

    @Override
    public Controller<Boolean> build() {
        // Unlike YACL's boolean controller, this one formats no text.
        return () -> option;
    }
}
