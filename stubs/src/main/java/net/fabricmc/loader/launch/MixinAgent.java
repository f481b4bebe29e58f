// Stands in for the part of Fabric Loader that boots Mixin: a java agent that starts Mixin with the
// configs named in fabric.mod.json and lets Mixin itself apply them to each class as it is loaded.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = { "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/google/", "org/apache/commons/", "org/slf4j/", "net/fabricmc/loader/launch/" };
    private static IMixinTransformer transformer;
    /** The first failure met while booting Mixin or applying a mixin; the process halts right after it. */
    public static volatile Throwable failure;

    public static void premain(String args, Instrumentation inst) { boot(inst); }

    public static void agentmain(String args, Instrumentation inst) { boot(inst); }

    private static synchronized void boot(Instrumentation inst) {
        if (transformer != null) return;
        try {
            MixinBootstrap.init();
            for (String config : configs()) Mixins.addConfiguration(config);
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory.createTransformer();
        } catch (Throwable t) {
            fail("booting Mixin", t);
        }
        inst.addTransformer(new MixinAgent());
    }

    /**
     * The mixin config names listed under "mixins" in the mod's fabric.mod.json: the first one on the
     * class path, as the launcher reads it.
     */
    static List<String> configs() throws Exception {
        List<String> configs = new ArrayList<>();
        URL mod = ClassLoader.getSystemResource("fabric.mod.json");
        if (mod == null) return configs;
        try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            if (!json.has("mixins")) return configs;
            for (JsonElement entry : json.getAsJsonArray("mixins")) {
                configs.add(entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
            }
        }
        return configs;
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || redefined != null || failure != null) return null;
        for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
        try {
            byte[] out = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'), bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            fail("applying mixins to " + name.replace('/', '.'), t);
            return null;
        }
    }

    /** The JVM swallows what a class-file transformer throws, so a failure is printed and stops the process. */
    private static void fail(String what, Throwable t) {
        failure = t;
        System.out.flush();
        System.err.println("[MixinAgent] FATAL: failed " + what + ": " + t);
        t.printStackTrace();
        System.err.flush();
        Runtime.getRuntime().halt(1);
    }
}
