// Stand-in for YACL's GsonConfigSerializerBuilder (not the library): a Gson serializer for the fields marked @SerialEntry.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.nio.file.Path;
import java.util.function.UnaryOperator;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

public final class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> config;
    private Path path;
    /**
     * The Gson here has only the exclusion strategy, so it writes compact JSON with no adapters
     * for game types, unlike YACL, whose default builder also registers such adapters, for Text
     * among others, and pretty-prints.
     */
    private GsonBuilder gsonBuilder = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(SerialEntry.class) == null;
        }

        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    });

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> config) {
        this.config = config;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> config) {
        return new GsonConfigSerializerBuilder<>(config);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> operator) {
        this.gsonBuilder = operator.apply(gsonBuilder);
        return this;
    }

    /** JSON is valid JSON5, and Gson reads leniently, so the stand-in writes JSON either way. */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        return this;
    }

    public ConfigSerializer<T> build() {
        return new ConfigSerializer<>(config, path, gsonBuilder.create());
    }
}
