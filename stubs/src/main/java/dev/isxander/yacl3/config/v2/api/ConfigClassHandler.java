// Stand-in for YACL's ConfigClassHandler (not the library): the live config, its defaults, and loading and saving them.
package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;

import net.minecraft.class_2960;

public final class ConfigClassHandler<T> {
    private final Class<T> configClass;
    private final T defaults;
    private T instance;
    private final ConfigSerializer<T> serializer;

    private ConfigClassHandler(Class<T> configClass, Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
        this.configClass = configClass;
        this.defaults = newInstance();
        this.instance = newInstance();
        this.serializer = serializer.apply(this);
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) {
        return new Builder<>(configClass);
    }

    public T instance() {
        return instance;
    }

    public T defaults() {
        return defaults;
    }

    public Class<T> configClass() {
        return configClass;
    }

    /** Reads the file; where there is none, the config is the defaults and they are written. */
    public boolean load() {
        T loaded = serializer.load();
        instance = loaded != null ? loaded : newInstance();
        if (loaded == null) {
            save();
        }
        return loaded != null;
    }

    public void save() {
        serializer.save();
    }

    private T newInstance() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A config class needs a no-argument constructor", e);
        }
    }

    public static final class Builder<T> {
        private final Class<T> configClass;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) {
            this.configClass = configClass;
        }

        /** The library keys its handlers by id; the stand-in keeps none. */
        public Builder<T> id(class_2960 id) {
            return this;
        }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() {
            return new ConfigClassHandler<>(configClass, serializer);
        }
    }
}
