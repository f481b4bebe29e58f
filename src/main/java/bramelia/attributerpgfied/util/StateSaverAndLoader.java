/*
 * Holds server-wide data: an integer multiplier and a map from player UUID to PlayerData. CODEC
 * writes the multiplier directly and the map as a byte buffer from serializePlayers, which
 * flattens each player's eight arpg_ values into a HashMap of doubles and applies Java
 * serialization; the two-argument constructor reverses this behind a class allowlist.
 * getServerState loads or creates the instance through TYPE, whose factory createNew starts the
 * multiplier at 4, and getPlayerState adds a default entry for any player not yet in the map.
 */
package bramelia.attributerpgfied.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_1309;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

import bramelia.attributerpgfied.AttributeRPGfied;

// Server Data Storage and Loader
public class StateSaverAndLoader extends class_18 {

    private static final String MULTIPLIER = "Multiplier";
    private static final String PLAYERS = "Players";
    private int multiplier;
    /**
     * The two-argument constructor never assigns this map, so it relies on this initializer before
     * filling it.
     */
    private HashMap<UUID, PlayerData> players = new HashMap<>();
    public static final Codec<StateSaverAndLoader> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(Codec.INT.fieldOf(MULTIPLIER).forGetter(StateSaverAndLoader::getMultiplier), Codec.BYTE_BUFFER.fieldOf(PLAYERS).forGetter(StateSaverAndLoader::serializePlayers)).apply(instance, StateSaverAndLoader::new);
    });

    public StateSaverAndLoader() {
        multiplier = 1;
        players = new HashMap<>();
    }

    public StateSaverAndLoader(int multiplier) {
        this.multiplier = multiplier;
        this.players = new HashMap<>();
    }

    public StateSaverAndLoader(int multiplier, ByteBuffer players) {
        this.multiplier = multiplier;
        HashMap<UUID, HashMap<String, Double>> plrs;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(players.array()))) {
            // Only the map, entry, UUID and number classes pass the filter and every other class
            // is rejected; a rejected or unreadable stream surfaces as SerializationException.
            // players.array() needs an array-backed buffer, which ByteBuffer.wrap in
            // serializePlayers provides.
            in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.HashMap;java.util.Map$Entry;java.util.UUID;java.lang.Double;java.lang.Number;!*"));
            plrs = (HashMap)in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SerializationException(e);
        }
        // Each of the eight keys must be present; the three counters were saved as doubles and
        // come back through intValue, so 7 returns as 7.
        plrs.forEach((uuid, values) -> {
            class_2487 nbt = new class_2487();
            nbt.method_10549("arpg_health", values.get("arpg_health"));
            nbt.method_10549("arpg_resistance", values.get("arpg_resistance"));
            nbt.method_10549("arpg_movement", values.get("arpg_movement"));
            nbt.method_10549("arpg_mining", values.get("arpg_mining"));
            nbt.method_10549("arpg_attack", values.get("arpg_attack"));
            nbt.method_10569("arpg_points", values.get("arpg_points").intValue());
            nbt.method_10569("arpg_exp", values.get("arpg_exp").intValue());
            nbt.method_10569("arpg_levels", values.get("arpg_levels").intValue());
            PlayerData plrdata = new PlayerData();
            plrdata.persistentData = nbt;
            this.players.put(uuid, plrdata);
        });
    }

    /**
     * Both setters call method_80 after the change, as getServerState also does on every lookup.
     */
    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
        this.method_80();
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    public void setPlayers(HashMap<UUID, PlayerData> players) {
        this.players = players;
        this.method_80();
    }

    /**
     * The three int counters are widened to double so one value type covers all eight keys.
     */
    public ByteBuffer serializePlayers() {
        HashMap<UUID, HashMap<String, Double>> plrs = new HashMap<>();
        this.players.forEach((uuid, playerData) -> {
            HashMap<String, Double> data = new HashMap<>();
            data.put("arpg_health", playerData.persistentData.method_10574("arpg_health").get());
            data.put("arpg_resistance", playerData.persistentData.method_10574("arpg_resistance").get());
            data.put("arpg_movement", playerData.persistentData.method_10574("arpg_movement").get());
            data.put("arpg_mining", playerData.persistentData.method_10574("arpg_mining").get());
            data.put("arpg_attack", playerData.persistentData.method_10574("arpg_attack").get());
            data.put("arpg_points", (double)playerData.persistentData.method_10550("arpg_points").get());
            data.put("arpg_exp", (double)playerData.persistentData.method_10550("arpg_exp").get());
            data.put("arpg_levels", (double)playerData.persistentData.method_10550("arpg_levels").get());
            plrs.put(uuid, data);
        });
        return ByteBuffer.wrap(SerializationUtils.serialize(plrs));
    }

    public HashMap<UUID, PlayerData> getPlayers() {
        return this.players;
    }

    private static final class_10741<StateSaverAndLoader> TYPE = new class_10741<>(AttributeRPGfied.MOD_ID, StateSaverAndLoader::createNew, CODEC, null);

    /**
     * Sets the multiplier to 4 over the no-argument constructor's 1, so a fresh state starts at 4.
     */
    public static StateSaverAndLoader createNew() {
        StateSaverAndLoader state = new StateSaverAndLoader();
        state.multiplier = 4;
        state.players = new HashMap<>();
        return state;
    }

    public static StateSaverAndLoader getServerState(MinecraftServer server) {
        // State is read from the world given by class_1937.field_25179, whichever world the player
        // is in, so every caller shares one instance.
        class_26 persistentStateManager = Objects.requireNonNull(server.method_3847(class_1937.field_25179)).method_17983();
        StateSaverAndLoader state = persistentStateManager.method_17924(TYPE);
        state.method_80();
        return state;
    }

    public static PlayerData getPlayerState(class_1309 player) {
        StateSaverAndLoader serverState = getServerState(Objects.requireNonNull(player.method_37908().method_8503()));
        // A missing player gets counters of 0 and attribute counts taken from current values on
        // the same scales as SavePlayersAttributes, rounded, so a health value of 20 stores 300.
        if (serverState.players.get(player.method_5667()) == null) {
            //getPlayerState: Could not find player in server state
            PlayerData plrData = new PlayerData();
            plrData.persistentData = new class_2487();
            plrData.persistentData.method_10549("arpg_health", Math.round(player.method_5996(class_5134.field_23716).method_6201() / 0.05 - 100.0));
            plrData.persistentData.method_10549("arpg_resistance", Math.round(player.method_5996(class_5134.field_23718).method_6201() / 0.01));
            plrData.persistentData.method_10549("arpg_movement", Math.round(player.method_5996(class_5134.field_23719).method_6201() / 0.001));
            plrData.persistentData.method_10549("arpg_mining", Math.round(player.method_5996(class_5134.field_49076).method_6201() / 0.01));
            plrData.persistentData.method_10549("arpg_attack", Math.round(player.method_5996(class_5134.field_23721).method_6201() / 0.01 - 10.0));
            plrData.persistentData.method_10569("arpg_points", 0);
            plrData.persistentData.method_10569("arpg_exp", 0);
            plrData.persistentData.method_10569("arpg_levels", 0);
            // The entry goes into the shared map, so later calls return this same PlayerData and
            // edits to its compound are what serializePlayers writes.
            serverState.players.put(player.method_5667(), plrData);
        }

        return serverState.players.get(player.method_5667());
    }
}
