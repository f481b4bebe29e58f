// Stand-in for Minecraft's PlayerManager: the connected players, found by name, and the operators.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_3324 {

    private final List<class_3222> players = new ArrayList<>();
    /** Host side: the UUIDs of the server operators. */
    public final Set<UUID> ops = new HashSet<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14566(String name) {
        return players.stream().filter(p -> p.method_5477().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
