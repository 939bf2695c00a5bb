// Stand-in for Fabric Loader's FabricLoader (not the loader): the config folder and the entry points of fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The system property fabric.configDir, else config in the working folder. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config"));
    }

    /** Creates the classes that each fabric.mod.json on the class path names under that key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject declared = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (declared == null || !declared.has(key)) {
                        continue;
                    }
                    for (JsonElement entry : declared.getAsJsonArray(key)) {
                        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                        entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the " + key + " entry points", e);
        }
        return entrypoints;
    }
}
