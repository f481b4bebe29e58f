// Stand-in for Minecraft's Entity: type, world, UUID, name and movement.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {

    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid;
    private final class_2561 name;
    /** Host side: the entity's movement this tick. */
    public class_243 movement = new class_243(0, 0, 0);

    /**
     * Takes the UUID and name as given; Minecraft's entity draws a random UUID and derives its
     * name.
     */
    public class_1297(class_1299<?> type, class_1937 world, UUID uuid, String name) {
        this.type = type;
        this.world = world;
        this.uuid = uuid;
        this.name = class_2561.method_43470(name);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }

    public class_243 method_60478() {
        return movement;
    }

    public boolean method_31747() {
        return false;
    }
}
