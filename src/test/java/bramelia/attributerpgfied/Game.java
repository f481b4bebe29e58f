package bramelia.attributerpgfied;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Plays a console script in the stand-in game with the mod loaded, as the README's start command
 * does: the host jar boots Mixin as a java agent, then runs the mod's entrypoints from
 * fabric.mod.json.
 */
final class Game {

    /** Where the ARPG button sits in the survival inventory, and the ARPG screen's buttons. */
    static final String OPEN_ARPG = "inventory\nclick 210 205\n";
    static final String CONFIRM = "click 96 189\n";

    static Path newWorld() throws IOException {
        return Files.createTempDirectory("world");
    }

    static String play(String script) throws Exception {
        return play(newWorld(), script);
    }

    static String play(Path world, String script) throws Exception {
        String host = System.getProperty("arpg.host");
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + host, "-cp", System.getProperty("arpg.mod") + File.pathSeparator + host,
                "net.fabricmc.loader.launch.Launcher", world.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = game.getOutputStream()) {
            in.write(script.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    /** The lines stand in the output one after the other. */
    static void assertShows(String out, String... lines) {
        String block = String.join("\n", lines) + "\n";
        assertTrue(out.contains(block), () -> "expected\n" + block + "in\n" + out);
    }

    /** The text is somewhere in the output. */
    static void assertHas(String out, String... texts) {
        for (String text : texts)
            assertTrue(out.contains(text), () -> "expected " + text + " in\n" + out);
    }
}
