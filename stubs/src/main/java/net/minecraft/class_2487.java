// Stand-in for Minecraft's NbtCompound: named numbers; the getters are empty when the key is missing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {

    private final Map<String, Number> values = new HashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public Optional<Integer> method_10550(String key) {
        return Optional.ofNullable(values.get(key)).map(Number::intValue);
    }

    public Optional<Double> method_10574(String key) {
        return Optional.ofNullable(values.get(key)).map(Number::doubleValue);
    }
}
