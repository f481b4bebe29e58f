// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {

    public final MinecraftServer field_13995;

    /**
     * Takes UUID and name instead of Minecraft's game profile.
     */
    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.field_13995 = server;
    }
}
