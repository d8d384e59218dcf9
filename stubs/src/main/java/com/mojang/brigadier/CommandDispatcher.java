// Stand-in for Brigadier's CommandDispatcher: parses a typed line word by word against the
// registered tree and runs the command it reaches, failing with Brigadier's errors.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        int cursor = 0;
        // Words are split on single spaces, so each argument reads one word. Brigadier's
        // StringReader lets some types read quoted or multi-word text.
        for (String word : input.split(" ", -1)) {
            ArgumentBuilder<S, ?> next = node.children.get(word);
            CommandSyntaxException error = null;
            if (next == null || next.argument != null || !next.requirement.test(source)) {
                // No literal of that name: the argument children try to read the word.
                next = null;
                for (ArgumentBuilder<S, ?> child : node.children.values()) {
                    if (child.argument == null || !child.requirement.test(source)) {
                        continue;
                    }
                    try {
                        context.arguments.put(child.getName(), child.argument.parse(word));
                        next = child;
                        // The first argument child that parses wins, whereas Brigadier tries them
                        // all and keeps the best.
                        break;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            if (next == null) {
                throw (error != null ? error : new CommandSyntaxException(node == root
                        ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command"))
                        .withContext(input, cursor);
            }
            node = next;
            cursor += word.length() + 1;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error").withContext(input, input.length());
        }
        return node.command.run(context);
    }
}
