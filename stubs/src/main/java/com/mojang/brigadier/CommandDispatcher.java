// Stand-in for brigadier's CommandDispatcher: holds the command tree, executes input and suggests completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null);

    public CommandDispatcher() {}

    /** Registers a literal tree; registering the same literal again merges into the existing node. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        // Returns the node under that literal after merging, which is the earlier node when the
        // literal was already registered. Brigadier's register returns the newly built node
        // instead.
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    /** Runs the input (no leading slash) for the source; returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (true) {
            node = step(node, reader, source, arguments);
            if (!reader.canRead()) break;
            reader.skip();
            if (!reader.canRead()) break;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        }
        // Runs only the last node's command. Brigadier's execute also follows redirects and forks,
        // which this stub does not.
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Completions for the last (partial) token of the input (no leading slash, cursor at the end). */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        // Takes the raw input and source, whereas brigadier's getCompletionSuggestions takes the
        // ParseResults of an earlier parse.
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (true) {
            int start = reader.getCursor();
            Map<String, Object> before = new LinkedHashMap<>(arguments);
            CommandNode<S> next;
            try {
                next = step(node, reader, source, arguments);
            } catch (CommandSyntaxException e) {
                next = null;
            }
            if (next != null && reader.canRead()) {
                reader.skip();
                node = next;
                continue;
            }
            String partial = input.substring(start);
            if (next == null && partial.indexOf(' ') >= 0 && !partial.startsWith("\"") && !partial.startsWith("'")) {
                return CompletableFuture.completedFuture(Suggestions.empty());
            }
            return suggest(node, input, start, source, before);
        }
    }

    private CompletableFuture<Suggestions> suggest(CommandNode<S> node, String input, int start, S source,
                                                   Map<String, Object> arguments) {
        SuggestionsBuilder literals = new SuggestionsBuilder(input, start);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        futures.add(null);
        CommandContext<S> context = new CommandContext<>(source, arguments);
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child instanceof LiteralCommandNode) {
                if (child.getName().startsWith(literals.getRemaining())) literals.suggest(child.getName());
            } else if (child instanceof ArgumentCommandNode<S, ?> argument && argument.getCustomSuggestions() != null) {
                try {
                    futures.add(argument.getCustomSuggestions()
                            .getSuggestions(context, new SuggestionsBuilder(input, start))
                            .exceptionally(e -> Suggestions.empty()));
                } catch (CommandSyntaxException ignored) {
                    // a failing provider contributes nothing
                }
            }
        }
        futures.set(0, literals.buildFuture());
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(v -> {
            List<Suggestion> all = new ArrayList<>();
            for (CompletableFuture<Suggestions> f : futures) all.addAll(f.join().getList());
            return new Suggestions(all);
        });
    }

    /** Consumes one token with a usable child of node (literals first, then arguments in order). */
    private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        String input = reader.getString();
        int start = reader.getCursor();
        int end = input.indexOf(' ', start);
        if (end < 0) end = input.length();
        String word = input.substring(start, end);
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode && child.canUse(source) && child.getName().equals(word)) {
                reader.setCursor(end);
                return child;
            }
        }
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) continue;
            reader.setCursor(start);
            try {
                Object value = argument.getType().parse(reader);
                if (reader.getCursor() == start) {
                    throw new CommandSyntaxException("Incorrect argument for command", input, start);
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data",
                            input, reader.getCursor());
                }
                arguments.put(argument.getName(), value);
                return argument;
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
            }
        }
        reader.setCursor(start);
        if (error != null) throw error;
        throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command", input, start);
    }
}
