// Stand-in for Minecraft's PersistentStateType: the id, the constructor of a new state and the
// codec the state is saved and loaded through.
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

public record class_10741<T extends class_18>(String id, Supplier<T> constructor, Codec<T> codec, class_4284 dataFixType) {
}
