// Stand-in for Minecraft's integrated server: one world, its players, game rules and commands.
// Tasks handed to execute run on the calling thread, which is the host's server thread.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {

    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private final class_1928 gameRules = new class_1928();
    private final class_2170 commandManager = new class_2170();

    public MinecraftServer(Path worldDir) {
        this.overworld = new class_3218(this, worldDir);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return key == class_1937.field_25179 ? overworld : null;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_1928 method_3767() {
        return gameRules;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Host side: a player connects (offline-mode UUID from the name). */
    public class_3222 addPlayer(String name) {
        class_3222 player = new class_3222(this, overworld, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name);
        playerManager.method_14571().add(player);
        overworld.method_18456().add(player);
        return player;
    }

    /** Host side: a player disconnects. */
    public void removePlayer(class_3222 player) {
        playerManager.method_14571().remove(player);
        overworld.method_18456().remove(player);
    }

    /** Host side: runs a command line (without the slash) as a source of that permission level. */
    public int runCommand(String command, int level, Consumer<class_2561> output) throws CommandSyntaxException {
        return commandManager.dispatcher.execute(command, new class_2168(this, level, output));
    }

    /** Host side: the completions for a partial command line (without the slash). */
    public java.util.List<String> complete(String partial, int level) {
        return commandManager.dispatcher.getCompletionSuggestions(partial, new class_2168(this, level, t -> { }))
                .join().getList().stream().map(s -> s.getText()).toList();
    }

    /** Host side: one server tick. */
    public void tick() {
        overworld.method_18765(() -> true);
    }

    /** Host side: saves the world's persistent states. */
    public void save() {
        overworld.method_17983().save();
    }
}
