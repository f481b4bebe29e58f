// Stand-in for Minecraft's PlayerEntity: a living entity with a game mode.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {

    /** Host side: creative game mode. */
    public boolean creative;

    public class_1657(class_1937 world, UUID uuid, String name) {
        super(class_1299.field_6097, world, uuid, name);
    }

    public boolean method_68878() {
        return creative;
    }

    @Override
    public boolean method_31747() {
        return true;
    }
}
