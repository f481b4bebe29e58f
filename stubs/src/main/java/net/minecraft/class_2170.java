// Stand-in for Minecraft's CommandManager: the server's dispatcher with the host's own commands
// (/gamerule, /gamemode, /op), then Fabric's command registration event.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {

    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // Rule and value are free strings checked only when the command runs, so an unknown rule
        // or a non-boolean value surfaces as a syntax error from execution; in Minecraft, each
        // rule is its own literal and is checked while parsing.
        dispatcher.register(method_9247("gamerule").requires(s -> s.method_9259(2))
                .then(method_9244("rule", StringArgumentType.string()).then(method_9244("value", StringArgumentType.string())
                        .executes(c -> {
                            String rule = StringArgumentType.getString(c, "rule");
                            String value = StringArgumentType.getString(c, "value");
                            try {
                                if (!c.getSource().method_9211().method_3767().set(rule, value))
                                    throw new CommandSyntaxException("Unknown game rule " + rule);
                            } catch (IllegalArgumentException e) {
                                throw new CommandSyntaxException(e.getMessage());
                            }
                            c.getSource().method_9226(() -> class_2561.method_43470("Gamerule " + rule + " is now set to: " + value), true);
                            return 1;
                        }))));
        // The player argument is required and must be an exact online name, while Minecraft's
        // /gamemode makes the target optional, defaulting to the sender, and accepts entity
        // selectors.
        dispatcher.register(method_9247("gamemode").requires(s -> s.method_9259(2))
                .then(method_9244("mode", StringArgumentType.string()).then(method_9244("player", StringArgumentType.string())
                        .executes(c -> {
                            String mode = StringArgumentType.getString(c, "mode");
                            class_3222 player = target(c.getSource(), StringArgumentType.getString(c, "player"));
                            if (!mode.equals("survival") && !mode.equals("creative"))
                                throw new CommandSyntaxException("Unknown game mode " + mode);
                            player.creative = mode.equals("creative");
                            c.getSource().method_9226(() -> class_2561.method_43470("Set " + player.method_5477().getString() + "'s game mode to " + mode), true);
                            return 1;
                        }))));
        dispatcher.register(method_9247("op").requires(s -> s.method_9259(3))
                .then(method_9244("player", StringArgumentType.string()).executes(c -> {
                    class_3222 player = target(c.getSource(), StringArgumentType.getString(c, "player"));
                    c.getSource().method_9211().method_3760().ops.add(player.method_5667());
                    c.getSource().method_9226(() -> class_2561.method_43470("Made " + player.method_5477().getString() + " a server operator"), true);
                    return 1;
                })));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_5364.field_25420);
    }

    private static class_3222 target(class_2168 source, String name) throws CommandSyntaxException {
        class_3222 player = source.method_9211().method_3760().method_14566(name);
        if (player == null)
            throw new CommandSyntaxException("No player was found");
        return player;
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public enum class_5364 {
        field_25420
    }
}
