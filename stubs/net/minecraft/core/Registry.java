// Stand-in for Minecraft's Registry: reads each entry from data/<namespace>/<registry>/<path>.json on the classpath.
package net.minecraft.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ClassLoader resources;
    private final String folder;
    private final Class<T> type;

    Registry(ClassLoader resources, String folder, Class<T> type) {
        this.resources = resources;
        this.folder = folder;
        this.type = type;
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        // Each call reads and parses the data file again, unlike Minecraft, whose registries hold
        // their entries after loading.
        String file = "data/" + key.location().getNamespace() + "/" + folder + "/" + key.location().getPath() + ".json";
        InputStream in = resources.getResourceAsStream(file);
        if (in == null) throw new IllegalStateException("Missing key in " + folder + ": " + key.location());
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Holder.Reference<>(key, new Gson().fromJson(reader, type));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
