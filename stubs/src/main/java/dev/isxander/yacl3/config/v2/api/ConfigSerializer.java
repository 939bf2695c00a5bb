// Stand-in for YACL's ConfigSerializer (not the library): writes the @SerialEntry fields with Gson to a file and reads them back.
package dev.isxander.yacl3.config.v2.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigSerializer<T> {
    private final ConfigClassHandler<T> config;
    private final Path path;
    private final Gson gson;

    public ConfigSerializer(ConfigClassHandler<T> config, Path path, Gson gson) {
        this.config = config;
        this.path = path;
        this.gson = gson;
    }

    public void save() {
        try {
            Files.createDirectories(path.toAbsolutePath().getParent());
            Files.writeString(path, gson.toJson(config.instance()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new config with the file's values over the defaults, or null when there is no file. */
    public T load() {
        try {
            return Files.exists(path) ? gson.fromJson(Files.readString(path), config.configClass()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
