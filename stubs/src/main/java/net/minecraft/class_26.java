// Stand-in for Minecraft's PersistentStateManager: each state is decoded through its type's codec
// from <world>/data/<id>.dat on first use (or created new), and dirty states are encoded back there
// when the world is saved.
package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {

    private final Path directory;
    private final Map<class_10741<?>, class_18> loaded = new LinkedHashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, t -> {
            Path file = directory.resolve(type.id() + ".dat");
            if (!Files.exists(file))
                return type.constructor().get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                return type.codec().decode(in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        });
    }

    /** Host side: writes every dirty state. */
    @SuppressWarnings("unchecked")
    public void save() {
        loaded.forEach((type, state) -> {
            if (!state.takeDirty())
                return;
            try {
                Files.createDirectories(directory);
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(directory.resolve(type.id() + ".dat")))) {
                    out.writeObject(((class_10741<class_18>) type).codec().encode(state));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
