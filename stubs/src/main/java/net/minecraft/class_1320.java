// Stand-in for Minecraft's EntityAttribute: a name and the vanilla player base value.
package net.minecraft;

public record class_1320(String name, double defaultValue) {
}
