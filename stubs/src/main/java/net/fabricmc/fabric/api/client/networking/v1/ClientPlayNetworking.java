// Stand-in for Fabric API's client networking over the host's in-process loopback: payloads go
// through their registered codec to the server player of this client, and back.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {

    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(id, handler);
    }

    public static void send(class_8710 payload) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null)
            throw new IllegalStateException("Cannot send packets when not in game!");
        ServerPlayNetworking.receive(player.connection, PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), payload));
    }

    /** Host side: a payload for a server player reaches this client's receiver if it is this client's player. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 to, T payload) {
        class_310 client = class_310.method_1551();
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (client.field_1724 != null && client.field_1724.connection == to && handler != null)
            handler.receive(payload, new Context(client, client.field_1724));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client, class_746 player) {
    }
}
