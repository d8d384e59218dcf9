/*
 * Forwards a target player and a non-negative amount to SetReishiProcedure as a map of named
 * dependencies. The "reishi <target> <amount>" node parses a player and a double of at least 0.
 * executeSetReishi stores both with the command source under "amount", "players" and "source",
 * then calls the procedure once. Any exception thrown along the way is reported to the source and
 * turns the result into 0.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

import org.brilebex.bleachaddon.procedures.SetReishiProcedure;

public class SetReishiCommand {
    public static LiteralArgumentBuilder<CommandSource> register() {
        return Commands.func_197057_a("reishi")
                .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                        .then(Commands.func_197056_a("amount", DoubleArgumentType.doubleArg(0))
                                .executes(context ->
                                        executeSetReishi(context,
                                                EntityArgument.func_197089_d(context, "target"),
                                                DoubleArgumentType.getDouble(context, "amount")))));
    }

    private static int executeSetReishi(CommandContext<CommandSource> context, ServerPlayerEntity target, double amount) {
        try {
            Map<String, Object> dependencies = new HashMap<>();
            // The procedure receives nothing but this map, so each entry is found only by its key
            // string; this command uses "amount", while the potential command uses "value".
            dependencies.put("amount", amount);
            dependencies.put("players", target);
            dependencies.put("source", context.getSource());

            SetReishiProcedure.executeProcedure(dependencies);
            // The result is 1 whenever the procedure returns without throwing, and no feedback
            // message is sent here.
            return 1;
        } catch (Exception e) {
            context.getSource().func_197021_a(new StringTextComponent("Failed to set reishi: " + e.getMessage()));
            return 0;
        }
    }
}
