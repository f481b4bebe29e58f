// Stand-in for Minecraft's NarrationMessageBuilder (no narration in the host).
package net.minecraft;

public interface class_6382 {
}
