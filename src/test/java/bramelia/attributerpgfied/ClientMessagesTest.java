/*
 * Delivers strings that start with a code character straight to the client's registered receiver,
 * then checks the static fields of AttributeRPGfiedClient that they update.
 */
package bramelia.attributerpgfied;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_299;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import bramelia.attributerpgfied.net.ModMessages;

/** The client's letter-coded messages, delivered to the receiver the client entrypoint registers. */
class ClientMessagesTest {

    @Test
    void eachLetterSetsItsFieldAndEmptyOrUnknownMessagesChangeNothing() throws Exception {
        // The receiver that ClientPlayNetworking.receive hands each message to is registered here,
        // before any message is sent.
        new AttributeRPGfiedClient().onInitializeClient();
        // The server is built on a fresh temporary world from Game.newWorld, so no saved data
        // affects it.
        class_3222 player = new MinecraftServer(Game.newWorld()).addPlayer("Steve");
        // A client player built from the server player is placed in field_1724 before any message
        // arrives.
        class_310.method_1551().field_1724 = new class_746(player, new class_299());
        // Valid messages are a code character followed by a value. The empty string and the
        // unknown code q are mixed in between them.
        for (String message : new String[] {"a7.5", "", "q9", "y3", "x40", "z2", "}TRUE", "{no", "p0.25"})
            ClientPlayNetworking.receive(player, new ModMessages(message));
        assertEquals(7.5, AttributeRPGfiedClient.ATTACK_DAMAGE);
        assertEquals(0.25, AttributeRPGfiedClient.EXPLOSION_KNOCKBACK_RESISTANCE);
        // MAX_HEALTH keeps its starting 0 because no message here sets it. This depends on no
        // earlier test in the same JVM having changed the static field.
        assertEquals(0, AttributeRPGfiedClient.MAX_HEALTH);
        assertEquals(3, AttributeRPGfiedClient.LEVELS);
        assertEquals(40, AttributeRPGfiedClient.EXP);
        assertEquals(2, AttributeRPGfiedClient.POINTS);
        // '}TRUE' sets the limits flag even though it is upper case, while '{no' leaves the scale
        // flag false.
        assertTrue(AttributeRPGfiedClient.DISABLE_LIMITS);
        assertEquals(false, AttributeRPGfiedClient.DISABLE_SCALE);
    }
}
