// Stand-in for Minecraft's EntityType.
package net.minecraft;

public record class_1299<T>(String name) {
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player");
}
