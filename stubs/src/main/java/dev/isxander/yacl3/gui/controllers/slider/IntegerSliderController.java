// Stand-in for YACL's IntegerSliderController (not the library): a slider that keeps a value in its range and on its steps.
package dev.isxander.yacl3.gui.controllers.slider;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

public class IntegerSliderController implements Controller<Integer> {
    private final Option<Integer> option;
    private final int min;
    private final int max;
    private final int interval;

    public IntegerSliderController(Option<Integer> option, int min, int max, int interval) {
        this.option = option;
        this.min = min;
        this.max = max;
        this.interval = interval;
    }

    @Override
    public Option<Integer> option() {
        return option;
    }

    @Override
    public Integer normalize(Integer value) {
        int steps = Math.round((float) (Math.clamp(value, min, max) - min) / interval);
        return Math.min(min + steps * interval, max);
    }
}
