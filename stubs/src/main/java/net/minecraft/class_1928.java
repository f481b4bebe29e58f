// Stand-in for Minecraft's GameRules: the registered rule types, and each server's rule values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_1928 {

    private static final Map<String, class_4313<?>> KEYS = new LinkedHashMap<>();

    private final Map<class_4313<?>, class_4315> rules = new LinkedHashMap<>();

    public class_1928() {
        KEYS.values().forEach(key -> rules.put(key, key.type.factory.get()));
    }

    public static <T extends class_4315> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category, type);
        if (KEYS.putIfAbsent(name, key) != null)
            throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return ((class_4310) rules.get(key)).value;
    }

    /** Host side: the /gamerule command; false for an unknown rule. */
    public boolean set(String name, String value) {
        class_4313<?> key = KEYS.get(name);
        if (key == null)
            return false;
        rules.get(key).set(value);
        return true;
    }

    /**
     * Compared by identity, unlike Minecraft's rule key, which equals any key of the same name.
     */
    public static final class class_4313<T extends class_4315> {
        final String name;
        final class_5198 category;
        final class_4314<T> type;

        class_4313(String name, class_5198 category, class_4314<T> type) {
            this.name = name;
            this.category = category;
            this.type = type;
        }
    }

    /**
     * Keeps only a factory for new values, unlike Minecraft's rule type, which also carries the
     * argument type and a change callback.
     */
    public static final class class_4314<T extends class_4315> {
        final Supplier<T> factory;

        public class_4314(Supplier<T> factory) {
            this.factory = factory;
        }
    }

    public abstract static class class_4315 {
        abstract void set(String value);
    }

    public static final class class_4310 extends class_4315 {
        boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        @Override
        void set(String value) {
            if (!value.equals("true") && !value.equals("false"))
                throw new IllegalArgumentException("Invalid boolean '" + value + "'");
            this.value = Boolean.parseBoolean(value);
        }
    }

    public enum class_5198 {
        field_24098
    }
}
