// Stand-in for Minecraft's Block: its hardness.
package net.minecraft;

public record class_2248(float hardness) {

    public float method_36555() {
        return hardness;
    }
}
