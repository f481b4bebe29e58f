// Stand-in for Minecraft's ServerWorld: its players, its tick and its persistent state manager.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {

    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final class_26 persistentStateManager;
    private long time;

    public class_3218(MinecraftServer server, Path worldDir) {
        super(false);
        this.server = server;
        this.persistentStateManager = new class_26(worldDir.resolve("data"));
    }

    /**
     * Only counts up here and ignores the supplier, whereas Minecraft's ServerWorld tick also runs
     * entities, blocks, weather and the time of day.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }
}
