// Stand-in for Minecraft's World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {

    /**
     * Just an id string; Minecraft's key also names its registry.
     */
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");

    public final boolean field_9236;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public abstract MinecraftServer method_8503();
}
