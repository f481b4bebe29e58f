// Stand-in for Minecraft's text formatting codes (the two the mod uses).
package net.minecraft;

public enum class_124 {
    field_1051("obfuscated"),
    field_1068("white");

    final String label;

    class_124(String label) {
        this.label = label;
    }
}
