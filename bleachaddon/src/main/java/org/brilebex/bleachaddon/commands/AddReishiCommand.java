/*
 * Adds reishi to a player through two entry points that share one executor. One is a top-level
 * "add_reishi <target> <amount>" command, registered when Forge fires RegisterCommandsEvent. The
 * other is the "reishi" node that register returns for the bva add branch. The executor passes the
 * amount, player and source to AddReishiProcedure in a map, then confirms the change to the
 * caller.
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
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.brilebex.bleachaddon.procedures.AddReishiProcedure;

@Mod.EventBusSubscriber
public class AddReishiCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		// This standalone command checks permission level 1 itself, because it sits outside the
		// bva add node that applies that check to the "reishi" path.
		event.getDispatcher().register(Commands.func_197057_a("add_reishi")
				.requires(source -> source.func_197034_c(1))
				.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("amount", DoubleArgumentType.doubleArg())
								.executes(context -> executeAddReishi(
										context,
										EntityArgument.func_197089_d(context, "target"),
										DoubleArgumentType.getDouble(context, "amount"))))));
	}

	public static LiteralArgumentBuilder<CommandSource> register() {
		return Commands.func_197057_a("reishi")
				.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("amount", DoubleArgumentType.doubleArg())
								.executes((context) -> executeAddReishi(context, EntityArgument.func_197089_d(context, "target"), 
										DoubleArgumentType.getDouble(context, "amount")))));
	}

	private static int executeAddReishi(CommandContext<CommandSource> context, ServerPlayerEntity target, double amount) {
		try {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("amount", amount);
			dependencies.put("players", target);
			dependencies.put("source", context.getSource());
			AddReishiProcedure.executeProcedure(dependencies);
			// Feedback is sent with logging enabled, so other operators are told as well. An
			// amount of 5 prints as "Successfully added 5.0 reishi to" followed by the player's
			// name, because a double is concatenated.
			context.getSource().func_197030_a(
					new StringTextComponent("Successfully added " + amount + " reishi to " + target.func_200200_C_().getString()), 
					true);
			return 1;
		} catch (Exception e) {
			// If the procedure throws, the success message is skipped, the exception text is sent
			// instead, and 0 is returned. A null exception message prints as "null".
			context.getSource().func_197021_a(new StringTextComponent("Failed to add reishi: " + e.getMessage()));
			return 0;
		}
	}
}
