/*
 * Runs the server side of a points-based attribute system. On startup it registers one string
 * payload type for both directions, loads and saves per-player data through LevelsData when
 * players join or leave, and registers /arpg commands that read or set progress values and
 * overwrite attributes directly. Block breaks and damage grant experience, scaled by a server-wide
 * multiplier. A packet handler reads requests such as "+health3" or "-scale2", checks them against
 * the player's points and per-stat bounds, spends the points and shifts the attributes. After
 * every request, check sends the current values and both game rules back as tagged strings.
 */
package bramelia.attributerpgfied;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1928;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import bramelia.attributerpgfied.net.ModMessages;
import bramelia.attributerpgfied.util.LevelsData;

public class AttributeRPGfied implements ModInitializer {

    public static final String MOD_ID = "attributerpgfied";
    /**
     * Logger named after MOD_ID; the packet handler writes every incoming payload string to it at
     * info level.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Each identifier is turned into text with String.valueOf and passed as the key argument of
     * class_2561.method_43469, followed by the command's arguments. The order of those arguments
     * differs: the add keys receive value then player name, and the get keys receive player name
     * then value.
     */
    public static final class_2960 addExpID = class_2960.method_60655(MOD_ID, "command.addexptrue");
    /**
     * The one key shared by all six exp, levels and points add/get commands for the case where the
     * name lookup returns null; it receives only the name.
     */
    public static final class_2960 addgetID = class_2960.method_60655(MOD_ID, "command.addgetfalse");
    public static final class_2960 getExpID = class_2960.method_60655(MOD_ID, "command.getexptrue");
    public static final class_2960 addLevelsID = class_2960.method_60655(MOD_ID, "command.addlevelstrue");
    public static final class_2960 getLevelsID = class_2960.method_60655(MOD_ID, "command.getlevelstrue");
    public static final class_2960 addPointsID = class_2960.method_60655(MOD_ID, "command.addpointstrue");
    public static final class_2960 getPointsID = class_2960.method_60655(MOD_ID, "command.getpointstrue");

    /**
     * Boolean game rule, false unless changed. When true, the packet handler refuses scale
     * requests in both directions. The /arpg stat setscale command does not read it.
     */
    public static final class_1928.class_4313<class_1928.class_4310> DISABLE_SCALE = GameRuleRegistry.register(
            "ARPG_disableScale", class_1928.class_5198.field_24098, GameRuleFactory.createBooleanRule(false)
    );
    /**
     * Boolean game rule, false unless changed. When true, it lifts the upper caps in setmovement,
     * sethealth, setresistance, setmining and setattack, and the upper-bound checks on point
     * spending in the packet handler. Lower bounds and the 2.5 scale cap stay in force either way.
     */
    public static final class_1928.class_4313<class_1928.class_4310> DISABLE_LIMITS = GameRuleRegistry.register(
            "ARPG_disableLimits", class_1928.class_5198.field_24098, GameRuleFactory.createBooleanRule(false)
    );
    @Override
    public void onInitialize() {
        // The same ID and codec are registered for client-to-server and server-to-client, so one
        // ModMessages type carries both the client's requests and the replies sent by check.
        PayloadTypeRegistry.playC2S().register(ModMessages.ID, ModMessages.CODEC);
        PayloadTypeRegistry.playS2C().register(ModMessages.ID, ModMessages.CODEC);
        // The load is queued with execute onto the server thread instead of running inside the
        // connection callback. The field_9236 test on the player's world restricts it to worlds
        // where that flag is false.
        ServerPlayConnectionEvents.JOIN.register((serverPlayNetworkHandler, packetSender, minecraftServer) -> minecraftServer.execute(() -> {
            if(!serverPlayNetworkHandler.method_32311().method_37908().field_9236){
                LevelsData.LoadPlayersAttributes(serverPlayNetworkHandler.method_32311());
            }
        }));
        // Mirrors the join handler: the save is queued onto the server thread and runs only when
        // the world's field_9236 flag is false.
        ServerPlayConnectionEvents.DISCONNECT.register((context, server) -> server.execute(() -> {
            if(!context.method_32311().method_37908().field_9236){
                LevelsData.SavePlayersAttributes(context.method_32311());
            }
        }));
        //COMMANDS
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Five separate register calls each start from an "arpg" literal. Brigadier merges
            // children under a root literal of the same name, so together they form one /arpg
            // tree. Every tree carries the same requires predicate, so only sources for which
            // method_9259(2) returns true can use it.
            dispatcher.register(class_2170.method_9247("arpg")
                    .then(class_2170.method_9247("exp")
                            .then(class_2170.method_9247("add")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                // Suggestions list the name string of each player
                                                // currently in the server's player list. The
                                                // argument itself is a free string, so an unknown
                                                // name still parses and is handled by the null check
                                                // when the command runs.
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture(); })
                                            .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                    .executes(context -> {
                                                        String player = StringArgumentType.getString(context, "player");
                                                        int value = IntegerArgumentType.getInteger(context, "value");
                                                        // The player is looked up by name twice, once for
                                                        // the null test and once for the call.
                                                        if (context.getSource().method_9211().method_3760().method_14566(player) != null) {
                                                            LevelsData.addExp(context.getSource().method_9211().method_3760().method_14566(player), value);
                                                            context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addExpID), value, player), true);
                                                        } else {
                                                            context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addgetID), player), true);
                                                        }
                                                        // The command result is the requested value whether
                                                        // or not the player was found, e.g. adding 50 for an
                                                        // unknown name still returns 50.
                                                        return value;
                                                    })
                                            ))
                            )
                            .then(class_2170.method_9247("get")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture(); })
                                            .executes(context -> {
                                                String player = StringArgumentType.getString(context, "player");
                                                // Here the lookup is done once and reused. A missing
                                                // player yields 0, so both a missing player and a
                                                // stored value of 0 give a command result of 0.
                                                class_3222 target = context.getSource().method_9211().method_3760().method_14566(player);
                                                int value = target != null ? LevelsData.getExp(target) : 0;
                                                if (target != null) {
                                                    context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(getExpID), player, value), true);
                                                } else {
                                                    context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addgetID), player), true);
                                                }
                                                return value;
                                            })
                            )))
                    .requires(source -> source.method_9259(2))
            );

            // Same shape as the exp tree, routed to LevelsData.addLevels and getLevels with their
            // own message keys and the shared not-found key.
            dispatcher.register(class_2170.method_9247("arpg")
                    .then(class_2170.method_9247("levels")
                            .then(class_2170.method_9247("add")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture(); })
                                            .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                    .executes(context -> {
                                                        String player = StringArgumentType.getString(context, "player");
                                                        int value = IntegerArgumentType.getInteger(context, "value");
                                                        if (context.getSource().method_9211().method_3760().method_14566(player) != null) {
                                                            LevelsData.addLevels(context.getSource().method_9211().method_3760().method_14566(player), value);
                                                            context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addLevelsID), value, player), true);
                                                        } else {
                                                            context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addgetID), player), true);
                                                        }
                                                        return value;
                                                    })
                                            ))
                            )
                            .then(class_2170.method_9247("get")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture(); })
                                            .executes(context -> {
                                                String player = StringArgumentType.getString(context, "player");
                                                class_3222 target = context.getSource().method_9211().method_3760().method_14566(player);
                                                int value = target != null ? LevelsData.getLevels(target) : 0;
                                                if (target != null) {
                                                    context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(getLevelsID), player, value), true);
                                                } else {
                                                    context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addgetID), player), true);
                                                }
                                                return value;
                                            })
                            )))
                    .requires(source -> source.method_9259(2))
            );

            // Same shape again for points. These are the points the packet handler spends, so
            // adding a negative value here reduces what a player can spend.
            dispatcher.register(class_2170.method_9247("arpg")
                    .then(class_2170.method_9247("points")
                            .then(class_2170.method_9247("add")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture(); })
                                            .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                    .executes(context -> {
                                                        String player = StringArgumentType.getString(context, "player");
                                                        int value = IntegerArgumentType.getInteger(context, "value");
                                                        if (context.getSource().method_9211().method_3760().method_14566(player) != null) {
                                                            LevelsData.addPoints(context.getSource().method_9211().method_3760().method_14566(player), value);
                                                            context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addPointsID), value, player), true);
                                                        } else {
                                                            context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addgetID), player), true);
                                                        }
                                                        return value;
                                                    })
                                            ))
                            )
                            .then(class_2170.method_9247("get")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture(); })
                                            .executes(context -> {
                                                String player = StringArgumentType.getString(context, "player");
                                                class_3222 target = context.getSource().method_9211().method_3760().method_14566(player);
                                                int value = target != null ? LevelsData.getPoints(target) : 0;
                                                if (target != null) {
                                                    context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(getPointsID), player, value), true);
                                                } else {
                                                    context.getSource().method_9226(() -> class_2561.method_43469(String.valueOf(addgetID), player), true);
                                                }
                                                return value;
                                            })
                            )))
                    .requires(source -> source.method_9259(2))
            );

            // The multiplier is one integer for the whole server, stored through LevelsData. It
            // scales the experience granted by the block-break and damage listeners below. set
            // accepts any integer, zero or negative included, and echoes and returns it.
            dispatcher.register(class_2170.method_9247("arpg")
                    .then(class_2170.method_9247("multiplier")
                            .then(class_2170.method_9247("set")
                                    .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                            .executes(context -> {
                                                int value = IntegerArgumentType.getInteger(context, "value");
                                                LevelsData.setMultiplier(context.getSource().method_9211(), value);
                                                context.getSource().method_9226(() -> class_2561.method_43470("multiplier = " + value), true);
                                                return value;
                                            })
                            ))
                            .then(class_2170.method_9247("get")
                                        .executes(context -> {
                                            // Reads the same server-wide value and returns it as
                                            // the command result.
                                            int value = LevelsData.getMultiplier(context.getSource().method_9211());
                                            context.getSource().method_9226(() -> class_2561.method_43470("multiplier = " + value), true);
                                            return value;
                                        }))
                    )
                    .requires(source -> source.method_9259(2))
            );

            // Each stat subcommand computes every attribute from the requested value alone, never
            // from the current value. It clamps the input, derives an offset n from the default,
            // and writes default plus coefficient × n with method_6192. Running one twice with the
            // same value therefore gives the same result. The coefficients match the per-point
            // steps the packet handler uses.
            dispatcher.register(class_2170.method_9247("arpg")
                    .then(class_2170.method_9247("stat")
                            .then(class_2170.method_9247("setscale")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture();
                                            })
                                            .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg())
                                                    .executes(context -> {
                                                        // A failed name lookup sends a message and returns 0
                                                        // before anything is written.
                                                        class_3222 player = context.getSource().method_9211().method_3760().method_14566(StringArgumentType.getString(context, "player"));
                                                        if (player == null) {
                                                            context.getSource().method_9226(() -> class_2561.method_43470("No player found!"), false);
                                                            return 0;
                                                        }
                                                        // The double argument is clamped to [0.25, 2.5];
                                                        // DISABLE_LIMITS does not lift this cap.
                                                        double value = DoubleArgumentType.getDouble(context, "value");
                                                        if(value < 0.25){value = 0.25;}
                                                        if(value > 2.5){value = 2.5;}

                                                        // n is (value − 1) × 100, the offset from 1 in
                                                        // hundredths: value 1.5 gives about 50, 0.25 gives
                                                        // −75 and 2.5 gives 150.
                                                        double n = (1 - value) / 0.01 * -1;

                                                        //scale + attributes
                                                        player.method_5996(class_5134.field_47760).method_6192(1 + (0.01 * n));
                                                        //resistance
                                                        if ((0 + (0.01 * n)) > 0 ) {
                                                            // The three resistance-group attributes receive
                                                            // 0.01n, 0.01n and 0.02n only when n is positive;
                                                            // any scale at or below 1 sets all three to 0
                                                            // instead of negative values. At value 1.5 they
                                                            // become 0.5, 0.5 and 1.0.
                                                            player.method_5996(class_5134.field_51580).method_6192(0 + (0.01 * n));
                                                            player.method_5996(class_5134.field_23718).method_6192(0 + (0.01 * n));
                                                            player.method_5996(class_5134.field_23725).method_6192(0 + (0.02 * n));
                                                        } else {
                                                            player.method_5996(class_5134.field_51580).method_6192(0);
                                                            player.method_5996(class_5134.field_23718).method_6192(0);
                                                            player.method_5996(class_5134.field_23725).method_6192(0);
                                                        }
                                                        //health
                                                        player.method_5996(class_5134.field_23716).method_6192(20 + (0.05 * n));
                                                        // field_23716 is written as 20 + 0.05n first and
                                                        // then read back, so the branch depends on the
                                                        // stored result. At value 1.5 it is 22.5, above 20,
                                                        // so field_51583 becomes 2.5 and field_45124 becomes
                                                        // 5.0. At any value up to 1 it is at most 20 and
                                                        // both are 0.
                                                        if(player.method_5996(class_5134.field_23716).method_6201() > 20){
                                                            player.method_5996(class_5134.field_51583).method_6192(0 + (0.05 * n));
                                                            player.method_5996(class_5134.field_45124).method_6192(0 + (0.1 * n));
                                                        } else {
                                                            player.method_5996(class_5134.field_51583).method_6192(0);
                                                            player.method_5996(class_5134.field_45124).method_6192(0);
                                                        }
                                                        //movement
                                                        player.method_5996(class_5134.field_23719).method_6192(0.1 + (-0.001 * n));
                                                        // Movement falls as scale rises (coefficient
                                                        // −0.001): value 0.25 gives 0.175 and 1.5 gives
                                                        // 0.05. In the if branch, a small scale makes
                                                        // field_51578 positive, e.g. 0.075 at 0.25. From
                                                        // about value 1.9 up the result is 0.01 or less, so
                                                        // the three related attributes reset to 0, 0.6 and
                                                        // 0.3.
                                                        if(player.method_5996(class_5134.field_23719).method_6201() > 0.01){
                                                            player.method_5996(class_5134.field_51578).method_6192((0 + (-0.001 * n)));
                                                            player.method_5996(class_5134.field_47761).method_6192((0.6 + (0.005 * n)));
                                                            player.method_5996(class_5134.field_51584).method_6192((0.3 + (-0.002 * n)));
                                                        } else {
                                                            player.method_5996(class_5134.field_51578).method_6192(0);
                                                            player.method_5996(class_5134.field_47761).method_6192(0.6);
                                                            player.method_5996(class_5134.field_51584).method_6192(0.3);
                                                        }
                                                        //mining
                                                        player.method_5996(class_5134.field_49076).method_6192((1 + (0.01 * n)));
                                                        // field_47758 starts at 4.5, adds 0.5 when
                                                        // player.method_68878() is true, then adds 0.01n, so
                                                        // value 1.5 gives 5.0 or 5.5.
                                                        player.method_5996(class_5134.field_47758).method_6192((4.5 + (player.method_68878() ? 0.5 : 0) +(0.01 * n)));
                                                        //attack
                                                        player.method_5996(class_5134.field_23721).method_6192((1 + (0.01 * n)));
                                                        player.method_5996(class_5134.field_47759).method_6192((3 + (0.01 * n)));
                                                        // Attack becomes 1 + 0.01n and field_47759 becomes 3
                                                        // + 0.01n. The two extras get 0.01n only when attack
                                                        // ends above 1, which means scale above 1; otherwise
                                                        // both are 0.
                                                        if (player.method_5996(class_5134.field_23721).method_6201() > 1) {
                                                            player.method_5996(class_5134.field_51577).method_6192((0 + (0.01 * n)));
                                                            player.method_5996(class_5134.field_23722).method_6192((0 + (0.01 * n)));
                                                        } else {
                                                            player.method_5996(class_5134.field_51577).method_6192(0);
                                                            player.method_5996(class_5134.field_23722).method_6192(0);
                                                        }
                                                        // Success returns 1 without sending a message; only
                                                        // the missing-player path sends feedback.
                                                        return 1;
                                                    })
                                            )
                                    ))
                            .then(class_2170.method_9247("setmovement")
                                        .then(class_2170.method_9244("player", StringArgumentType.string())
                                                .suggests((context, builder) -> {
                                                    context.getSource().method_9211().method_3760().method_14571().forEach(
                                                            plr -> builder.suggest(plr.method_5477().method_54160())
                                                    );
                                                    return builder.buildFuture();
                                                })
                                                .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                        .executes(context -> {
                                                            // The player is resolved before the value is read,
                                                            // and a null result stops the command with 0.
                                                            class_3222 player = context.getSource().method_9211().method_3760().method_14566(StringArgumentType.getString(context, "player"));
                                                            if (player == null) {
                                                                context.getSource().method_9226(() -> class_2561.method_43470("No player found!"), false);
                                                                return 0;
                                                            }
                                                            // The integer is widened to double so the offset
                                                            // arithmetic below runs in floating point; negative
                                                            // input becomes 0.
                                                            double value = IntegerArgumentType.getInteger(context, "value");
                                                            if (value < 0) {
                                                                value = 0;
                                                            }
                                                            // The cap of 1000 applies only while DISABLE_LIMITS
                                                            // is false.
                                                            if (value > 1000 && !context.getSource().method_9211().method_3767().method_8355(DISABLE_LIMITS)) {
                                                                value = 1000;
                                                            }
                                                            // n works out to value − 100, so the movement
                                                            // attribute ends at value × 0.001: 150 gives n = 50
                                                            // and 0.15, and 100 gives 0.1.
                                                            double n = (0.1 - (value * 0.001)) / 0.001 * -1;
                                                            //movement
                                                            player.method_5996(class_5134.field_23719).method_6192(0.1 + (0.001 * n));
                                                            // Above 0.01 the related attributes follow n. Unlike
                                                            // setscale, field_51578 and field_51584 move in the
                                                            // same direction as n here, so 150 gives 0.05, 0.85
                                                            // and 0.4. At about value 10 or below they reset to
                                                            // 0, 0.6 and 0.3.
                                                            if (player.method_5996(class_5134.field_23719).method_6201() > 0.01) {
                                                                player.method_5996(class_5134.field_51578).method_6192((0 + (0.001 * n)));
                                                                player.method_5996(class_5134.field_47761).method_6192((0.6 + (0.005 * n)));
                                                                player.method_5996(class_5134.field_51584).method_6192((0.3 + (0.002 * n)));
                                                            } else {
                                                                player.method_5996(class_5134.field_51578).method_6192(0);
                                                                player.method_5996(class_5134.field_47761).method_6192(0.6);
                                                                player.method_5996(class_5134.field_51584).method_6192(0.3);
                                                            }
                                                            return 1;
                                                        })
                                                ))
                                    )
                            .then(class_2170.method_9247("sethealth")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture();
                                            })
                                            .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                    .executes(context -> {
                                                        // Missing players are reported and the command
                                                        // returns 0 with no attribute touched.
                                                        class_3222 player = context.getSource().method_9211().method_3760().method_14566(StringArgumentType.getString(context, "player"));
                                                        if (player == null) {
                                                            context.getSource().method_9226(() -> class_2561.method_43470("No player found!"), false);
                                                            return 0;
                                                        }
                                                        // Clamped to at least 5, and to at most 900 unless
                                                        // DISABLE_LIMITS is on.
                                                        double value = IntegerArgumentType.getInteger(context, "value");
                                                        if (value < 5) {
                                                            value = 5;
                                                        }
                                                        if (value > 900 && !context.getSource().method_9211().method_3767().method_8355(DISABLE_LIMITS)) {
                                                            value = 900;
                                                        }
                                                        // n works out to value − 300, making field_23716
                                                        // equal 0.05 × value + 5: 300 gives 20, 500 gives
                                                        // 30, and the minimum 5 gives 5.25.
                                                        double n = (20 - ((value + 100) * 0.05)) / 0.05 * -1;
                                                        //health
                                                        player.method_5996(class_5134.field_23716).method_6192(20 + (0.05 * n));
                                                        // The extras follow only above 20, which means
                                                        // values over 300. For example, 500 gives
                                                        // field_51583 = 10 and field_45124 = 20, while 300
                                                        // or less sets both to 0.
                                                        if (player.method_5996(class_5134.field_23716).method_6201() > 20) {
                                                            player.method_5996(class_5134.field_51583).method_6192(0 + (0.05 * n));
                                                            player.method_5996(class_5134.field_45124).method_6192(0 + (0.1 * n));
                                                        } else {
                                                            player.method_5996(class_5134.field_51583).method_6192(0);
                                                            player.method_5996(class_5134.field_45124).method_6192(0);
                                                        }
                                                        return 1;
                                                    })
                                            ))
                                    )
                            .then(class_2170.method_9247("setresistance")
                                    .then(class_2170.method_9244("player", StringArgumentType.string())
                                            .suggests((context, builder) -> {
                                                context.getSource().method_9211().method_3760().method_14571().forEach(
                                                        plr -> builder.suggest(plr.method_5477().method_54160())
                                                );
                                                return builder.buildFuture();
                                            })
                                            .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                    .executes(context -> {
                                                        class_3222 player = context.getSource().method_9211().method_3760().method_14566(StringArgumentType.getString(context, "player"));
                                                        if (player == null) {
                                                            context.getSource().method_9226(() -> class_2561.method_43470("No player found!"), false);
                                                            return 0;
                                                        }
                                                        // Clamped to [0, 100], with the cap lifted by
                                                        // DISABLE_LIMITS. Because the floor is 0, the
                                                        // results cannot go negative, and no branch guards
                                                        // them as setscale does.
                                                        double value = IntegerArgumentType.getInteger(context, "value");
                                                        if (value < 0) {
                                                            value = 0;
                                                        }
                                                        if (value > 100 && !(context.getSource().method_9211().method_3767().method_8355(DISABLE_LIMITS))) {
                                                            value = 100;
                                                        }
                                                        // n equals value, so 50 sets the first two
                                                        // attributes to 0.5 and field_23725 to 1.0, the same
                                                        // 0.01/0.01/0.02 steps per point the packet handler
                                                        // applies.
                                                        double n = (0 - (value * 0.01)) / 0.01 * -1;
                                                        //resistance
                                                        player.method_5996(class_5134.field_51580).method_6192(0 + (0.01 * n));
                                                        player.method_5996(class_5134.field_23718).method_6192(0 + (0.01 * n));
                                                        player.method_5996(class_5134.field_23725).method_6192(0 + (0.02 * n));
                                                        return 1;
                                                    })
                                            ))
                                    )
                            .then(class_2170.method_9247("setmining")
                                        .then(class_2170.method_9244("player", StringArgumentType.string())
                                                .suggests((context, builder) -> {
                                                    context.getSource().method_9211().method_3760().method_14571().forEach(
                                                            plr -> builder.suggest(plr.method_5477().method_54160())
                                                    );
                                                    return builder.buildFuture();
                                                })
                                                .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                        .executes(context -> {
                                                            // Here the value is read before the player lookup.
                                                            // Nothing is written until the player is found, so
                                                            // the order does not change the outcome.
                                                            double value = IntegerArgumentType.getInteger(context, "value");
                                                            class_3222 player = context.getSource().method_9211().method_3760().method_14566(StringArgumentType.getString(context, "player"));
                                                            if(player == null){ context.getSource().method_9226(() -> class_2561.method_43470("No player found!"), false); return 0; }
                                                            if(value < 0){value = 0;}
                                                            // Clamped to at least 0, and to at most 500 unless
                                                            // DISABLE_LIMITS is on.
                                                            if(value > 500 && !context.getSource().method_9211().method_3767().method_8355(DISABLE_LIMITS)){value = 500;}
                                                            // n works out to value − 100, so field_49076 becomes
                                                            // value × 0.01, e.g. 200 gives 2.0.
                                                            double n = (1 - (value * 0.01)) / 0.01 * -1;
                                                            //mining
                                                            player.method_5996(class_5134.field_49076).method_6192(1 + (0.01 * n));
                                                            // field_47758 becomes 4.5 + 0.01n, plus 0.5 when
                                                            // method_68878() is true, so 200 gives 5.5 or 6.0.
                                                            player.method_5996(class_5134.field_47758).method_6192((4.5 + (player.method_68878() ? 0.5 : 0) +(0.01 * n)));
                                                            return 1;
                                                        })
                                                ))
                                    )
                            .then(class_2170.method_9247("setattack")
                                        .then(class_2170.method_9244("player", StringArgumentType.string())
                                                .suggests((context, builder) -> {
                                                    context.getSource().method_9211().method_3760().method_14571().forEach(
                                                            plr -> builder.suggest(plr.method_5477().method_54160())
                                                    );
                                                    return builder.buildFuture();
                                                })
                                                .then(class_2170.method_9244("value", IntegerArgumentType.integer())
                                                        .executes(context -> {
                                                            double value = IntegerArgumentType.getInteger(context, "value");
                                                            class_3222 player = context.getSource().method_9211().method_3760().method_14566(StringArgumentType.getString(context, "player"));
                                                            if(player == null){ context.getSource().method_9226(() -> class_2561.method_43470("No player found!"), false); return 0; }
                                                            // The value comes from an integer argument, so the
                                                            // 0.1 floor only affects inputs of 0 or less, which
                                                            // all become 0.1. The cap of 300 is lifted by
                                                            // DISABLE_LIMITS.
                                                            if (value < 0.1) {value = 0.1;}
                                                            if (value > 300 && !context.getSource().method_9211().method_3767().method_8355(DISABLE_LIMITS)) {value = 300;}
                                                            // n works out to value − 90, giving attack = 0.01 ×
                                                            // value + 0.1. So 90 gives 1.0, and 190 gives 2.0
                                                            // with field_47759 at 4.0. The 0.1 floor gives about
                                                            // 0.101.
                                                            double n = (1 - ((value + 10) * 0.01)) / 0.01 * -1;
                                                            //attack
                                                            player.method_5996(class_5134.field_23721).method_6192((1 + (0.01 * n)));
                                                            player.method_5996(class_5134.field_47759).method_6192((3 + (0.01 * n)));
                                                            // The extras follow only when attack ends above 1:
                                                            // 190 sets both to 1.0, while 90 or less sets both
                                                            // to 0.
                                                            if (player.method_5996(class_5134.field_23721).method_6201() > 1) {
                                                                player.method_5996(class_5134.field_51577).method_6192((0 + (0.01 * n)));
                                                                player.method_5996(class_5134.field_23722).method_6192((0 + (0.01 * n)));
                                                            } else {
                                                                player.method_5996(class_5134.field_51577).method_6192(0);
                                                                player.method_5996(class_5134.field_23722).method_6192(0);
                                                            }
                                                            return 1;
                                                        })
                                                ))
                                    )
                    )
                    .requires(source -> source.method_9259(2))
            );

        });
        // Each broken block grants experience of Math.round(the block's method_36555() ×
        // multiplier), so the product is rounded once. For example, 1.5 with multiplier 3 gives
        // 4.5, which rounds to 5.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, entity) -> {
            LevelsData.addExp((class_3222) player, Math.round(state.method_26204().method_36555() * LevelsData.getMultiplier(player.method_5682())));
        });
        // After any living entity takes damage, experience can go to the attacker and to the
        // damaged entity. Both grants use Math.round(damageTaken) × multiplier, rounding before
        // multiplying, unlike the block-break rule. With 1.5 damage and multiplier 3 that is 2 × 3
        // = 6, where the block rule would give 5.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
           if(source != null){
              if(source.method_5529() != null){
                  // Only an attacker from method_5529() whose method_5864() type is
                  // class_1299.field_6097 is credited, cast to class_3222. The multiplier's server
                  // is taken from source.method_5526().
                  if(source.method_5529().method_5864() == class_1299.field_6097){
                      LevelsData.addExp((class_3222) source.method_5529(), Math.round(damageTaken) * LevelsData.getMultiplier(source.method_5526().method_5682()));
                  }
              }
           }
           // The damaged entity is credited as well when method_31747() is true, so one hit can
           // credit both sides.
           if(entity.method_31747()){
               LevelsData.addExp((class_3222) entity, Math.round(damageTaken) * LevelsData.getMultiplier(entity.method_5682()));
           }
        });

        //PACKETS
        ServerPlayNetworking.registerGlobalReceiver(ModMessages.ID, (payload, context) -> {
            // Handling is queued onto the server thread. points is read once, before any spending,
            // and every check below compares against this snapshot.
            context.server().execute(() -> {
                int points = LevelsData.getPoints(context.player());
                class_3222 player = context.player();

                ////correcting values////
                double scale = context.player().method_5996(class_5134.field_47760).method_6201();
                // A reading with more than two digits after the point in its String.valueOf form
                // is rounded to two decimals, e.g. 0.30000000000000004 becomes 0.3. Accumulated
                // floating error then cannot tip the limit checks, which are the only use of these
                // rounded copies. A short value such as 20.05 is left as it is.
                String scaleText = String.valueOf(scale);
                if(scaleText.substring(scaleText.indexOf('.') + 1).length() > 2){
                    scale = Math.round(scale * 100d) / 100d;
                }

                // Only field_23718 stands for the resistance group in the limit checks; its two
                // companions are not read here.
                double resist = player.method_5996(class_5134.field_23718).method_6201();
                String resistText = String.valueOf(resist);
                if(resistText.substring(resistText.indexOf('.') + 1).length() > 2){
                    resist = Math.round(resist * 100d) / 100d;
                }

                double health = player.method_5996(class_5134.field_23716).method_6201();
                String healthText = String.valueOf(health);
                if(healthText.substring(healthText.indexOf('.') + 1).length() > 2){
                    health = Math.round(health * 100d) / 100d;
                }

                double movement = player.method_5996(class_5134.field_23719).method_6201();
                String movementText = String.valueOf(movement);
                if(movementText.substring(movementText.indexOf('.') + 1).length() > 2){
                    // Movement changes in thousandths, so it keeps three decimals:
                    // 0.10099999999999999 becomes 0.101.
                    movement = Math.round(movement * 1000d) / 1000d;
                }

                double mining = player.method_5996(class_5134.field_49076).method_6201();
                String miningText = String.valueOf(mining);
                if(miningText.substring(miningText.indexOf('.') + 1).length() > 2){
                    mining = Math.round(mining * 100d) / 100d;
                }

                double attack = player.method_5996(class_5134.field_23721).method_6201();
                String attackText = String.valueOf(attack);
                if(attackText.substring(attackText.indexOf('.') + 1).length() > 2){
                    attack = Math.round(attack * 100d) / 100d;
                }
                //scale
                int scalen = 0;
                boolean scalecolorm = false;
                boolean scalecolorp = false;
                // hpn, mvn, mnn, rsn and atn hold the signed change the request would make, and
                // only the limit checks use them. Each stays 0 unless the payload names that stat,
                // so for a scale or check request the limits are tested against current values.
                double hpn = 0;
                double mvn = 0;
                double mnn = 0;
                double rsn = 0;
                double atn = 0;
                //health
                if(payload.string().length() >= 7 && payload.string().substring(1,7).equals("health")){
                    // The payload is a sign character, a six-letter keyword and an integer, and
                    // the keyword test skips index 0. "+health3" gives substring(7) = "3" and hpn
                    // = 0.15; "-health3" gives −0.15. The tail must be text that Integer.parseInt
                    // accepts.
                    hpn = 0.05 * Integer.parseInt(payload.string().substring(7));
                    if(payload.string().startsWith("-")){
                        hpn = hpn * -1;
                    }
                } else if(payload.string().length() >= 7 && payload.string().substring(1,7).equals("attack")){
                    // Attack moves by 0.01 per point, so "-attack2" gives atn = −0.02.
                    atn = 0.01 * Integer.parseInt(payload.string().substring(7));
                    if(payload.string().startsWith("-")){
                        atn = atn * -1;
                    }
                } else if(payload.string().length() >= 7 && payload.string().substring(1,7).equals("resist")){
                    rsn = 0.01 * Integer.parseInt(payload.string().substring(7));
                    if(payload.string().startsWith("-")){
                        rsn = rsn * -1;
                    }
                } else if(payload.string().length() >= 9 && payload.string().substring(1,9).equals("movement")){
                    // The eight-letter keyword moves the number to index 9: "+movement10" gives
                    // mvn = 0.01.
                    mvn = 0.001 * Integer.parseInt(payload.string().substring(9));
                    if(payload.string().startsWith("-")){
                        mvn = mvn * -1;
                    }
                } else if(payload.string().length() >= 7 && payload.string().substring(1,7).equals("mining")){
                    // Mining moves by 0.01 per point, like attack and resistance.
                    mnn = 0.01 * Integer.parseInt(payload.string().substring(7));
                    if(payload.string().startsWith("-")){
                        mnn = mnn * -1;
                    }
                }

                //HEALTH LIMITS
                boolean healthcolorm = false;
                boolean healthcolorp = false;
                // Each stat has two flags: the m flag permits lowering and the p flag permits
                // raising, and both stay false without at least one point. The bounds are tested
                // on the value after the signed delta. For example, health 5.1 with "-health3"
                // gives 4.95, below 5, so healthcolorm stays false.
                if (points >= 1) {
                    if ((health + hpn) >= 5) {
                        healthcolorm = true;
                    }
                    // Raising health is allowed while the result stays at or under 50, or without
                    // limit when DISABLE_LIMITS is on; "+health3" at 49.9 gives 50.05 and is
                    // refused.
                    if ((health + hpn) <= 50 || context.server().method_3767().method_8355(DISABLE_LIMITS)) {
                        healthcolorp = true;
                    }
                }
                // Each step of a single stat costs one point, in either direction; these values
                // multiply number when spending.
                int healthmin = 1;
                int healthplus = 1;
                //RESIST LIMITS
                boolean resistcolorm = false;
                boolean resistcolorp = false;
                if (points >= 1) {
                    // Resistance is kept within [0, 2], judged on field_23718 alone.
                    if ((resist + rsn) >= 0) {
                        resistcolorm = true;
                    }
                    if ((resist + rsn) <= 2 || context.server().method_3767().method_8355(DISABLE_LIMITS)) {
                        resistcolorp = true;
                    }
                }
                int resistmin = 1;
                int resistplus = 1;
                //MOVE LIMITS
                boolean movementcolorm = false;
                boolean movementcolorp = false;
                if (points >= 1) {
                    // Movement is kept within [0, 1].
                    if ((movement + mvn) >= 0) {
                        movementcolorm = true;
                    }
                    if ((movement + mvn) <= 1 || context.server().method_3767().method_8355(DISABLE_LIMITS)) {
                        movementcolorp = true;
                    }
                }
                int movementmin = 1;
                int movementplus = 1;
                //MINE LIMITS
                boolean miningcolorm = false;
                boolean miningcolorp = false;
                if (points >= 1) {
                    // Mining is kept within [0, 5].
                    if ((mining + mnn) >= 0) {
                        miningcolorm = true;
                    }
                    if ((mining + mnn) <= 5 || context.server().method_3767().method_8355(DISABLE_LIMITS)) {
                        miningcolorp = true;
                    }
                }
                int miningmin = 1;
                int miningplus = 1;
                //ATTACK LIMITS
                boolean attackcolorm = false;
                boolean attackcolorp = false;
                if (points >= 1) {
                    // Attack is kept within [0.1, 3]; the floor matches the lowest value setattack
                    // can produce.
                    if ((attack + atn) >= 0.1) {
                        attackcolorm = true;
                    }
                    if ((attack + atn) <= 3 || context.server().method_3767().method_8355(DISABLE_LIMITS)) {
                        attackcolorp = true;
                    }
                }
                int attackmin = 1;
                int attackplus = 1;
                //////PACKET HANDLER////
                LOGGER.info(payload.string());
                // A bare "check" changes nothing; it only leads to the state being sent.
                if(payload.string().equals("check")){
                    if(!context.player().method_37908().field_9236){
                        check(context.player());
                    }
                } else if (payload.string().length() >= 7 && payload.string().substring(1, 6).equals("scale")) {
                    // The five-letter keyword puts the step count at index 6: "+scale2" gives
                    // scalen = 2. Both flags stay false unless scalen is positive and at most
                    // points / 5, using integer division, so 12 points allow up to 2 steps.
                    scalen = Integer.parseInt(payload.string().substring(6));

                    if (scalen > 0 && scalen <= points / 5) {
                        // Lowering needs every stat's m flag and a result of at least 25
                        // hundredths, i.e. scale 0.25. The test works in hundredths because each
                        // step moves scale by 0.01: scale 1.0 with 2 steps gives 100 − 2 = 98.
                        // DISABLE_SCALE blocks it outright.
                        if (healthcolorm && resistcolorm && attackcolorm && movementcolorm && miningcolorm && Math.round(scale * 100) - scalen >= 25 && !context.server().method_3767().method_8355(DISABLE_SCALE)) {
                            scalecolorm = true;
                        }
                        // Raising needs every p flag and at most 250 hundredths, i.e. scale 2.5.
                        // DISABLE_LIMITS lifts the other stats' p bounds but not this one.
                        if (healthcolorp && resistcolorp && attackcolorp && movementcolorp && miningcolorp && Math.round(scale * 100) + scalen <= 250 && !context.server().method_3767().method_8355(DISABLE_SCALE)) {
                            scalecolorp = true;
                        }
                    }

                    // Each scale step costs 5 points in either direction, so 2 steps cost 10.
                    int scalemin = 5 * scalen;
                    int scaleplus = 5 * scalen;

                    // Points are deducted first. addToAllAttributes then runs once per step, each
                    // step starting from the values the previous one left.
                    if (payload.string().charAt(0) == ('-') && scalecolorm) {
                        LevelsData.addPoints(context.player(), -scalemin);
                        for (int i = 0; i < scalen; i++) {
                            addToAllAttributes(context.player(), false);
                        }
                    }
                    if (payload.string().charAt(0) == ('+') && scalecolorp) {
                        LevelsData.addPoints(context.player(), -scaleplus);
                        for (int i = 0; i < scalen; i++) {
                            addToAllAttributes(context.player(), true);
                        }
                    }
                } else if (payload.string().length() >= 7 && payload.string().substring(1, 7).equals("health")) {
                    // Both signs are tried against the same number, and only the one matching
                    // charAt(0) with its flag set passes. number must be positive and no larger
                    // than the points snapshot, since each step costs one point.
                    int number = Integer.parseInt(payload.string().substring(7));
                    if (payload.string().charAt(0) == ('-') && healthcolorm && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -healthmin * number);
                        context.player().method_5996(class_5134.field_23716).method_6192(context.player().method_5996(class_5134.field_23716).method_6201() - (0.05 * number));
                        // The two extras shrink with health only while field_51583 can absorb the
                        // whole step; otherwise both are set to 0. For example, field_51583 at 0.1
                        // with number 3 (0.15) sets both to 0.
                        if ((context.player().method_5996(class_5134.field_51583).method_6201() - (0.05 * number)) >= 0) {
                            context.player().method_5996(class_5134.field_51583).method_6192(context.player().method_5996(class_5134.field_51583).method_6201() - (0.05 * number));
                            context.player().method_5996(class_5134.field_45124).method_6192(context.player().method_5996(class_5134.field_45124).method_6201() - (0.1 * number));
                        } else {
                            context.player().method_5996(class_5134.field_51583).method_6192(0);
                            context.player().method_5996(class_5134.field_45124).method_6192(0);
                        }
                    }
                    if (payload.string().charAt(0) == ('+') && healthcolorp && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -healthplus * number);
                        context.player().method_5996(class_5134.field_23716).method_6192(context.player().method_5996(class_5134.field_23716).method_6201() + (0.05 * number));
                        // The extras rise only when health ends above 20, and then by the full
                        // step even if only part of it lies above 20: 19.9 + 0.15 = 20.05 still
                        // adds 0.15 and 0.3.
                        if (context.player().method_5996(class_5134.field_23716).method_6201() > 20) {
                            context.player().method_5996(class_5134.field_51583).method_6192(context.player().method_5996(class_5134.field_51583).method_6201() + (0.05 * number));
                            context.player().method_5996(class_5134.field_45124).method_6192(context.player().method_5996(class_5134.field_45124).method_6201() + (0.1 * number));
                        }
                    }
                } else if (payload.string().length() >= 7 && payload.string().substring(1, 7).equals("attack")) {
                    int number = Integer.parseInt(payload.string().substring(7));
                    if (payload.string().charAt(0) == ('-') && attackcolorm && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -attackmin * number);
                        context.player().method_5996(class_5134.field_23721).method_6192(context.player().method_5996(class_5134.field_23721).method_6201() - (0.01 * number));
                        context.player().method_5996(class_5134.field_47759).method_6192(context.player().method_5996(class_5134.field_47759).method_6201() - (0.01 * number));
                        // field_51577 guards both extras: if subtracting 0.01 × number would take
                        // it below 0, both it and field_23722 are set to 0 instead.
                        if ((context.player().method_5996(class_5134.field_51577).method_6201() - (0.01 * number)) >= 0) {
                            context.player().method_5996(class_5134.field_51577).method_6192(context.player().method_5996(class_5134.field_51577).method_6201() - (0.01 * number));
                            context.player().method_5996(class_5134.field_23722).method_6192(context.player().method_5996(class_5134.field_23722).method_6201() - (0.01 * number));
                        } else {
                            context.player().method_5996(class_5134.field_51577).method_6192(0);
                            context.player().method_5996(class_5134.field_23722).method_6192(0);
                        }
                    }
                    if (payload.string().charAt(0) == ('+') && attackcolorp && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -attackplus * number);
                        context.player().method_5996(class_5134.field_23721).method_6192(context.player().method_5996(class_5134.field_23721).method_6201() + (0.01 * number));
                        context.player().method_5996(class_5134.field_47759).method_6192(context.player().method_5996(class_5134.field_47759).method_6201() + (0.01 * number));
                        // The extras rise only when attack ends above 1; the other two attack
                        // attributes always move by 0.01 per point.
                        if (context.player().method_5996(class_5134.field_23721).method_6201() > 1) {
                            context.player().method_5996(class_5134.field_51577).method_6192(context.player().method_5996(class_5134.field_51577).method_6201() + (0.01 * number));
                            context.player().method_5996(class_5134.field_23722).method_6192(context.player().method_5996(class_5134.field_23722).method_6201() + (0.01 * number));
                        }
                    }
                } else if (payload.string().length() >= 7 && payload.string().substring(1, 7).equals("resist")) {
                    int number = Integer.parseInt(payload.string().substring(7));
                    // The resistance companions have no guard: all three move by 0.01, 0.01 and
                    // 0.02 per point in either direction, bounded only by the field_23718 limit
                    // check.
                    if (payload.string().charAt(0) == ('-') && resistcolorm && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -resistmin * number);
                        context.player().method_5996(class_5134.field_51580).method_6192(context.player().method_5996(class_5134.field_51580).method_6201() - (0.01 * number));
                        context.player().method_5996(class_5134.field_23718).method_6192(context.player().method_5996(class_5134.field_23718).method_6201() - (0.01 * number));
                        context.player().method_5996(class_5134.field_23725).method_6192(context.player().method_5996(class_5134.field_23725).method_6201() - (0.02 * number));
                    }
                    if (payload.string().charAt(0) == ('+') && resistcolorp && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -resistplus * number);
                        context.player().method_5996(class_5134.field_51580).method_6192(context.player().method_5996(class_5134.field_51580).method_6201() + (0.01 * number));
                        context.player().method_5996(class_5134.field_23718).method_6192(context.player().method_5996(class_5134.field_23718).method_6201() + (0.01 * number));
                        context.player().method_5996(class_5134.field_23725).method_6192(context.player().method_5996(class_5134.field_23725).method_6201() + (0.02 * number));
                    }
                } else if (payload.string().length() >= 9 && payload.string().substring(1, 9).equals("movement")) {
                    int number = Integer.parseInt(payload.string().substring(9));
                    if (payload.string().charAt(0) == ('-') && movementcolorm && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -movementmin * number);
                        // Lowering movement always lowers field_47761 by 0.005 and field_51584 by
                        // 0.002 per point. field_51578 then follows only while field_51584 is
                        // still at or above 0; otherwise it is set to 0.
                        context.player().method_5996(class_5134.field_23719).method_6192(context.player().method_5996(class_5134.field_23719).method_6201() - (0.001 * number));
                        context.player().method_5996(class_5134.field_47761).method_6192(context.player().method_5996(class_5134.field_47761).method_6201() - (0.005 * number));
                        context.player().method_5996(class_5134.field_51584).method_6192(context.player().method_5996(class_5134.field_51584).method_6201() - (0.002 * number));
                        if (context.player().method_5996(class_5134.field_51584).method_6201() >= 0) {
                            context.player().method_5996(class_5134.field_51578).method_6192(context.player().method_5996(class_5134.field_51578).method_6201() - (0.001 * number));
                        } else {
                            context.player().method_5996(class_5134.field_51578).method_6192(0);
                        }
                    }
                    if (payload.string().charAt(0) == ('+') && movementcolorp && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -movementplus * number);
                        context.player().method_5996(class_5134.field_23719).method_6192(context.player().method_5996(class_5134.field_23719).method_6201() + (0.001 * number));
                        // Raising adds to the three companions only when movement ends above 0.1,
                        // so steps below that change only field_23719.
                        if (context.player().method_5996(class_5134.field_23719).method_6201() > 0.1) {
                            context.player().method_5996(class_5134.field_51578).method_6192(context.player().method_5996(class_5134.field_51578).method_6201() + (0.001 * number));
                            context.player().method_5996(class_5134.field_47761).method_6192(context.player().method_5996(class_5134.field_47761).method_6201() + (0.005 * number));
                            context.player().method_5996(class_5134.field_51584).method_6192(context.player().method_5996(class_5134.field_51584).method_6201() + (0.002 * number));
                        }
                    }
                } else if (payload.string().length() >= 7 && payload.string().substring(1, 7).equals("mining")) {
                    int number = Integer.parseInt(payload.string().substring(7));
                    if (payload.string().charAt(0) == ('-') && miningcolorm && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -miningmin * number);
                        // Both mining attributes move by 0.01 per point, with no companion guard.
                        context.player().method_5996(class_5134.field_49076).method_6192(context.player().method_5996(class_5134.field_49076).method_6201() - (0.01 * number));
                        context.player().method_5996(class_5134.field_47758).method_6192(context.player().method_5996(class_5134.field_47758).method_6201() - (0.01 * number));
                    }
                    if (payload.string().charAt(0) == ('+') && miningcolorp && number > 0 && number <= points) {
                        LevelsData.addPoints(context.player(), -miningplus * number);
                        context.player().method_5996(class_5134.field_49076).method_6192(context.player().method_5996(class_5134.field_49076).method_6201() + (0.01 * number));
                        context.player().method_5996(class_5134.field_47758).method_6192(context.player().method_5996(class_5134.field_47758).method_6201() + (0.01 * number));
                    }
                }
                // Runs after every branch, including a refused request or a "check", so each
                // payload leads to a fresh snapshot being sent.
                if(!context.player().method_37908().field_9236){
                    check(context.player());
                }
            });
        });
    }
    /**
     * Applies one scale step to every stat group, in the direction set by positive. The per-step
     * amounts equal the setscale coefficients for a one-unit change of n, including movement
     * moving against scale. Each conditional companion is judged on the value just written, not on
     * a value recomputed from scale.
     */
    private void addToAllAttributes(class_3222 player, boolean positive){
        int sign = 1;
        if(!positive){
            sign = -1;
        }
        // Scale moves by 0.01 per step, which is why the packet handler measures scale bounds in
        // hundredths.
        player.method_5996(class_5134.field_47760).method_6192(player.method_5996(class_5134.field_47760).method_6201() + (0.01 * sign));
        //resistance
        player.method_5996(class_5134.field_51580).method_6192(player.method_5996(class_5134.field_51580).method_6201() + (0.01 * sign));
        // Unlike setscale, no branch keeps the resistance attributes from going below 0 here.
        player.method_5996(class_5134.field_23718).method_6192(player.method_5996(class_5134.field_23718).method_6201() + (0.01 * sign));
        player.method_5996(class_5134.field_23725).method_6192(player.method_5996(class_5134.field_23725).method_6201() + (0.02 * sign));
        //health
        player.method_5996(class_5134.field_23716).method_6192(player.method_5996(class_5134.field_23716).method_6201() + (0.05 * sign));
        // The health extras follow only while field_23716 is above 20 after this step.
        if(player.method_5996(class_5134.field_23716).method_6201() > 20){
            player.method_5996(class_5134.field_51583).method_6192(player.method_5996(class_5134.field_51583).method_6201() + (0.05 * sign));
            player.method_5996(class_5134.field_45124).method_6192(player.method_5996(class_5134.field_45124).method_6201() + (0.1 * sign));
        }
        //movement
        player.method_5996(class_5134.field_23719).method_6192(player.method_5996(class_5134.field_23719).method_6201() + (-0.001 * sign));
        // The movement companions follow only while movement stays above 0.01, so repeated raising
        // stops changing them once movement has fallen that low.
        if(player.method_5996(class_5134.field_23719).method_6201() > 0.01){
            player.method_5996(class_5134.field_51578).method_6192((player.method_5996(class_5134.field_51578).method_6201() + (-0.001 * sign)));
            player.method_5996(class_5134.field_47761).method_6192((player.method_5996(class_5134.field_47761).method_6201() + (0.005 * sign)));
            player.method_5996(class_5134.field_51584).method_6192((player.method_5996(class_5134.field_51584).method_6201() + (-0.002 * sign)));
        }
        //mining
        player.method_5996(class_5134.field_49076).method_6192((player.method_5996(class_5134.field_49076).method_6201() + (0.01 * sign)));
        player.method_5996(class_5134.field_47758).method_6192((player.method_5996(class_5134.field_47758).method_6201() + (0.01 * sign)));
        //attack
        player.method_5996(class_5134.field_23721).method_6192((player.method_5996(class_5134.field_23721).method_6201() + (0.01 * sign)));
        player.method_5996(class_5134.field_47759).method_6192((player.method_5996(class_5134.field_47759).method_6201() + (0.01 * sign)));
        // The attack extras follow only while attack is above 1 after this step.
        if(player.method_5996(class_5134.field_23721).method_6201() > 1){
            player.method_5996(class_5134.field_51577).method_6192((player.method_5996(class_5134.field_51577).method_6201() + (0.01 * sign)));
            player.method_5996(class_5134.field_23722).method_6192((player.method_5996(class_5134.field_23722).method_6201() + (0.01 * sign)));
        }
    }

    /**
     * Sends the player's state as a fixed run of 21 messages, each a one-character tag followed by
     * the value's string form, e.g. a field_23716 reading of 20.0 goes out as "d20.0". The sixteen
     * attribute readings come first, then levels, exp and points, then the two game rules.
     */
    public static void check(class_3222 player){

        ServerPlayNetworking.send(player, new ModMessages("d" + player.method_5996(class_5134.field_23716).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("m" + player.method_5996(class_5134.field_45124).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("n" + player.method_5996(class_5134.field_51583).method_6201()));

        ServerPlayNetworking.send(player, new ModMessages("a" + player.method_5996(class_5134.field_23721).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("f" + player.method_5996(class_5134.field_23722).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("h" + player.method_5996(class_5134.field_51577).method_6201()));

        ServerPlayNetworking.send(player, new ModMessages("g" + player.method_5996(class_5134.field_47759).method_6201()));

        ServerPlayNetworking.send(player, new ModMessages("c" + player.method_5996(class_5134.field_23719).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("l" + player.method_5996(class_5134.field_51578).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("j" + player.method_5996(class_5134.field_47761).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("k" + player.method_5996(class_5134.field_51584).method_6201()));

        ServerPlayNetworking.send(player, new ModMessages("b" + player.method_5996(class_5134.field_49076).method_6201()));

        ServerPlayNetworking.send(player, new ModMessages("i" + player.method_5996(class_5134.field_47758).method_6201()));

        ServerPlayNetworking.send(player, new ModMessages("e" + player.method_5996(class_5134.field_23718).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("o" + player.method_5996(class_5134.field_23725).method_6201()));
        ServerPlayNetworking.send(player, new ModMessages("p" + player.method_5996(class_5134.field_51580).method_6201()));

        // The three LevelsData counters are read at send time, so they reflect any points spent
        // earlier in the same handler run.
        ServerPlayNetworking.send(player, new ModMessages("y" + LevelsData.getLevels(player))); //levels
        ServerPlayNetworking.send(player, new ModMessages("x" + LevelsData.getExp(player))); //exp
        ServerPlayNetworking.send(player, new ModMessages("z" + LevelsData.getPoints(player))); //points

        // The rules are read through the player's field_13995 server, and string concatenation
        // sends them as "{true" or "{false" and "}true" or "}false".
        ServerPlayNetworking.send(player, new ModMessages("{" + player.field_13995.method_3767().method_8355(AttributeRPGfied.DISABLE_SCALE))); //disable scale
        ServerPlayNetworking.send(player, new ModMessages("}" + player.field_13995.method_3767().method_8355(AttributeRPGfied.DISABLE_LIMITS))); //disable limits

    }

}
