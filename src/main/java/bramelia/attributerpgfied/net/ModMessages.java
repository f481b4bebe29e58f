/*
 * A network payload that carries one string, registered under the mod's "attribute_change" id. The
 * client receiver uses that string as a letter followed by a value.
 */
package bramelia.attributerpgfied.net;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import bramelia.attributerpgfied.AttributeRPGfied;

public record ModMessages(String string) implements class_8710 {

    public static final class_8710.class_9154<ModMessages> ID = new class_8710.class_9154<>(class_2960.method_60655(AttributeRPGfied.MOD_ID, "attribute_change"));
    /**
     * Builds a packet codec from Codec.STRING. It reads and writes the record's single string, and
     * builds a new record when decoding.
     */
    public static final class_9139<class_9129, ModMessages> CODEC = class_9139.method_56434(
            class_9135.method_56368(Codec.STRING), ModMessages::string,
            ModMessages::new
    );

    /**
     * Returns the shared ID, which is the same one the client receiver is registered with.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
