// Stand-in for the host, Minecraft with Fabric Loader: reads the mod's fabric.mod.json (the first on
// the class path), calls its `main` entrypoint, starts the integrated server on the world folder
// given as the first argument (its command manager fires command registration), calls the `client`
// entrypoint, loads the mod's language file, then reads one action a line from standard input and
// prints what the game would show. Mixin was booted before this by MixinAgent. See README.md.
package net.fabricmc.loader.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_299;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_481;
import net.minecraft.class_490;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Launcher {

    private final Path world;
    private final class_310 client = class_310.method_1551();
    private final class_299 recipeBook = new class_299();
    private MinecraftServer server;
    private int mouseX;
    private int mouseY;

    private Launcher(Path world) {
        this.world = world;
    }

    public static void main(String[] args) throws Exception {
        JsonObject mod = readJson(ClassLoader.getSystemResourceAsStream("fabric.mod.json"));
        for (Object entrypoint : entrypoints(mod, "main"))
            ((ModInitializer) entrypoint).onInitialize();
        Launcher launcher = new Launcher(Path.of(args.length > 0 ? args[0] : "world"));
        // Here the server, and with it command registration, comes before the client entrypoints
        // run; in Minecraft with Fabric, both main and client entrypoints run when the game
        // starts, before any world is opened.
        launcher.server = new MinecraftServer(launcher.world);
        for (Object entrypoint : entrypoints(mod, "client"))
            ((ClientModInitializer) entrypoint).onInitializeClient();
        InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        if (lang != null)
            for (Map.Entry<String, JsonElement> entry : readJson(lang).entrySet())
                class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank())
                continue;
            System.out.println("> " + line);
            try {
                launcher.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace();
            }
            System.out.flush();
        }
        launcher.stop();
    }

    private static JsonObject readJson(InputStream stream) throws IOException {
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(kind))
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind))
                created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        return created;
    }

    private void run(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "as" -> {
                class_3222 player = player(words[1]);
                command(line.substring(line.indexOf('/', 3)), server.method_3760().ops.contains(player.method_5667()) ? 4 : 0);
            }
            case "tab" -> System.out.println("suggestions: " + String.join(", ", server.complete(line.substring(line.indexOf('/') + 1), 4)));
            case "join" -> join(words[1]);
            case "leave" -> leave(player(words[1]));
            case "break" -> {
                // Only the AFTER event fires, for a block at 0,64,0 with no block entity, and
                // nothing is removed from any world; Fabric also fires BEFORE, which can cancel
                // the break.
                PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(overworld(), clientPlayer().connection, new class_2338(0, 64, 0),
                        new class_2680(new class_2248(Float.parseFloat(words[1]))), null);
                System.out.println(clientPlayer().method_5477().getString() + " broke a block of hardness " + words[1]);
            }
            case "hurt" -> {
                class_1309 victim = words[1].equals("mob")
                        ? new class_1309(new class_1299<>("zombie"), overworld(), UUID.randomUUID(), "Zombie") : player(words[1]);
                class_3222 attacker = words.length > 4 && words[3].equals("by") ? player(words[4]) : null;
                float amount = Float.parseFloat(words[2]);
                // Damage dealt and damage taken are both given the same amount, the hit is never
                // blocked, and the victim's health is not changed; in Minecraft, armour and other
                // reductions can make the two amounts differ.
                ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(victim, new class_1282(attacker, attacker), amount, amount, false);
                System.out.println(victim.method_5477().getString() + " took " + amount + " damage");
            }
            case "walk", "tick" -> {
                class_3222 player = clientPlayer().connection;
                player.movement = new class_243(words[0].equals("walk") ? 0.1 : 0, 0, 0);
                for (int i = 0; i < Integer.parseInt(words[1]); i++)
                    server.tick();
                player.movement = new class_243(0, 0, 0);
                System.out.println("ticked " + words[1]);
            }
            case "inventory" -> client.method_1507(clientPlayer().connection.method_68878()
                    ? new class_481(clientPlayer()) : new class_490(clientPlayer()));
            case "recipebook" -> {
                if (!(client.field_1755 instanceof class_490 inventory))
                    throw new IllegalStateException("the survival inventory is not open");
                inventory.toggleRecipeBook();
            }
            case "hover", "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (words[0].equals("click") && client.field_1755 != null)
                    client.field_1755.mouseClicked(mouseX, mouseY, 0);
            }
            case "close" -> {
                if (client.field_1755 != null)
                    client.field_1755.method_25419();
            }
            case "screen" -> printScreen();
            case "restart" -> {
                Set<UUID> ops = server.method_3760().ops;
                List<String> names = stop();
                server = new MinecraftServer(world);
                // Operators are carried over in memory, where a real server would reload them from
                // its saved operator list.
                server.method_3760().ops.addAll(ops);
                names.forEach(this::join);
            }
            default -> {
                if (!line.startsWith("/"))
                    throw new IllegalArgumentException("unknown action: " + line);
                command(line, 4);
            }
        }
    }

    private void command(String command, int level) {
        try {
            server.runCommand(command.substring(1), level, text -> System.out.println(text.getString()));
        } catch (CommandSyntaxException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private void join(String name) {
        if (server.method_3760().method_14566(name) != null)
            throw new IllegalStateException(name + " is already in the game");
        class_3222 player = server.addPlayer(name);
        if (client.field_1724 == null)
            client.field_1724 = new class_746(player, recipeBook);
        System.out.println(name + " joined the game");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
    }

    private void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
        server.removePlayer(player);
        if (client.field_1724 != null && client.field_1724.connection == player) {
            client.method_1507(null);
            client.field_1724 = null;
        }
        System.out.println(player.method_5477().getString() + " left the game");
    }

    /** Every player leaves, in the order they joined, and the world is saved. */
    private List<String> stop() {
        List<String> names = new ArrayList<>();
        for (class_3222 player : List.copyOf(server.method_3760().method_14571())) {
            names.add(player.method_5477().getString());
            leave(player);
        }
        server.save();
        System.out.println("saved the world");
        return names;
    }

    private void printScreen() {
        class_437 screen = client.field_1755;
        if (screen == null) {
            System.out.println("no screen open");
            return;
        }
        class_332 frame = null;
        for (int i = 0; i < 2; i++) {
            frame = new class_332();
            screen.method_25394(frame, mouseX, mouseY, 0);
        }
        System.out.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\" mouse at " + mouseX + "," + mouseY);
        frame.drawn.values().forEach(line -> System.out.println("  " + line));
        if (frame.tooltip != null)
            System.out.println("  tooltip: " + frame.tooltip.describe());
    }

    private class_3222 player(String name) {
        class_3222 player = server.method_3760().method_14566(name);
        if (player == null)
            throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private class_746 clientPlayer() {
        if (client.field_1724 == null)
            throw new IllegalStateException("no player at this client: join first");
        return client.field_1724;
    }

    private class_3218 overworld() {
        return server.method_3847(class_1937.field_25179);
    }
}
