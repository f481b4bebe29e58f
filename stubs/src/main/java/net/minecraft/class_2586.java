// Stand-in for Minecraft's BlockEntity (none in the host's blocks).
package net.minecraft;

public class class_2586 {
}
