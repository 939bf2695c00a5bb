// Stand-in for YACL's Option (not the library): a named value on the screen, pending until saved through its binding.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.class_2561;

public final class Option<T> {
    private final class_2561 name;
    private final T defaultValue;
    private final Consumer<T> setter;
    private final boolean available;
    private final Controller<T> controller;
    private T pendingValue;

    private Option(Builder<T> builder) {
        this.name = builder.name;
        this.defaultValue = builder.defaultValue;
        this.setter = builder.setter;
        this.available = builder.available;
        this.pendingValue = builder.getter.get();
        this.controller = builder.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return name;
    }

    public T pendingValue() {
        return pendingValue;
    }

    public boolean available() {
        return available;
    }

    /** Refused where the option is not available; the controller may move the value into its range. */
    public boolean requestSet(T value) {
        if (!available) {
            return false;
        }
        pendingValue = controller.normalize(value);
        return true;
    }

    public boolean requestSetDefault() {
        return requestSet(defaultValue);
    }

    /**
     * The setter is called even when nothing changed; YACL's applyValue writes only a changed
     * value and reports whether it did.
     */
    public void applyValue() {
        setter.accept(pendingValue);
    }

    public static final class Builder<T> {
        private class_2561 name;
        private T defaultValue;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private boolean available = true;
        private Function<Option<T>, Controller<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        /** The stand-in screen draws nothing, so descriptions are not kept. */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.defaultValue = defaultValue;
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = option -> controller.apply(option).build();
            return this;
        }

        public Builder<T> customController(Function<Option<T>, Controller<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Builder<T> available(boolean available) {
            this.available = available;
            return this;
        }

        /**
         * An option without a name builds here, unlike YACL, whose builder refuses it.
         */
        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
