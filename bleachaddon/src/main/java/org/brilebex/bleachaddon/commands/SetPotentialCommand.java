/*
 * Passes a target player and a non-negative potential value to SetPotentialProcedure through a
 * string-keyed dependency map. The "potential <target> <value>" node parses both arguments.
 * executeSetPotential stores them, along with the command source, under "value", "players" and
 * "source". What the value changes is decided inside the procedure, and this class adds only
 * argument parsing and error reporting.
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

import org.brilebex.bleachaddon.procedures.SetPotentialProcedure;

public class SetPotentialCommand {
    public static LiteralArgumentBuilder<CommandSource> register() {
        return Commands.func_197057_a("potential")
                .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                        .then(Commands.func_197056_a("value", DoubleArgumentType.doubleArg(0))
                                .executes(context ->
                                        executeSetPotential(context,
                                                EntityArgument.func_197089_d(context, "target"),
                                                DoubleArgumentType.getDouble(context, "value")))));
    }

    private static int executeSetPotential(CommandContext<CommandSource> context, ServerPlayerEntity target, double value) {
        try {
            // A new map is built on each call, so no state carries over between runs, and the
            // procedure gets no input other than this map.
            Map<String, Object> dependencies = new HashMap<>();
            // The double is autoboxed to a Double when stored under "value".
            dependencies.put("value", value);
            dependencies.put("players", target);
            dependencies.put("source", context.getSource());

            SetPotentialProcedure.executeProcedure(dependencies);
            // The result is 1 whenever the procedure returns without throwing.
            return 1;
        } catch (Exception e) {
            // If the exception has no message, string concatenation appends "null".
            context.getSource().func_197021_a(new StringTextComponent("Failed to set potential: " + e.getMessage()));
            return 0;
        }
    }
}
