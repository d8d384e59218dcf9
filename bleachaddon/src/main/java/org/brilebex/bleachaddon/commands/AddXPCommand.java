/*
 * Grants a raw XP amount to a player by passing the target and amount to GetXpProcedure under the
 * keys "entity" and "amount", the same keys AddLevelCommand uses. register builds the "xp <target>
 * <amount>" node for the bva add branch.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.bleachvibes.procedures.GetXpProcedure;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class AddXPCommand {
	public static LiteralArgumentBuilder<CommandSource> register() {
		return Commands.func_197057_a("xp")
				.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("amount", DoubleArgumentType.doubleArg(0))
								.executes((context) -> executeAddXP(context, EntityArgument.func_197089_d(context, "target"), 
										DoubleArgumentType.getDouble(context, "amount")))));
	}

	private static int executeAddXP(CommandContext<CommandSource> context, ServerPlayerEntity target, double amount) {
		try {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", target);
			dependencies.put("amount", amount);
			GetXpProcedure.executeProcedure(dependencies);
			// Success is reported only through the return value of 1; no feedback message is sent
			// to the caller.
			return 1;
		} catch (Exception e) {
			context.getSource().func_197021_a(new StringTextComponent("Failed to add XP: " + e.getMessage()));
			return 0;
		}
	}
}
