package bramelia.attributerpgfied.util;

import net.minecraft.class_2487;

// Holds a player's persistent data as an NBT compound
public class PlayerData {
 public class_2487 persistentData;
}
