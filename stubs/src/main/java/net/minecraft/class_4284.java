// Stand-in for Minecraft's DataFixTypes (no data fixing in the host).
package net.minecraft;

public enum class_4284 {
}
