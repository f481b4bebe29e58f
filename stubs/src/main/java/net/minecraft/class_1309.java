// Stand-in for Minecraft's LivingEntity: an entity with attribute instances.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {

    /** Host side: the attribute instances, shared with the client copy of a player. */
    public Map<class_1320, class_1324> attributes = new HashMap<>();

    public class_1309(class_1299<?> type, class_1937 world, UUID uuid, String name) {
        super(type, world, uuid, name);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }
}
