/*
 * Adds potential to a player by putting the command's arguments into the key map that
 * AddPotentialProcedure reads. register builds the "potential <target> <amount>" node for the bva
 * add branch. The executor returns 1 after the procedure runs; if anything it calls throws, it
 * sends an error to the source and returns 0.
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

import org.brilebex.bleachaddon.procedures.AddPotentialProcedure;

public class AddPotentialCommand {
	public static LiteralArgumentBuilder<CommandSource> register() {
		return Commands.func_197057_a("potential")
				.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("amount", DoubleArgumentType.doubleArg())
								.executes((context) -> executeAddPotential(context, EntityArgument.func_197089_d(context, "target"), 
										DoubleArgumentType.getDouble(context, "amount")))));
	}

	private static int executeAddPotential(CommandContext<CommandSource> context, ServerPlayerEntity target, double amount) {
		try {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("amount", amount);
			// The player goes under the key "players" and the command source under "source", the
			// same keys AddReishiCommand uses.
			dependencies.put("players", target);
			dependencies.put("source", context.getSource());
			AddPotentialProcedure.executeProcedure(dependencies);
			return 1;
		} catch (Exception e) {
			context.getSource().func_197021_a(new StringTextComponent("Failed to add potential: " + e.getMessage()));
			return 0;
		}
	}
}
