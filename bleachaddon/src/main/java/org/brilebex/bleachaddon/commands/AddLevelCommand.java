/*
 * Adds whole levels to a player by repeatedly granting just enough XP to pass each level's
 * threshold. register builds the "level <target> <levels>" node that the bva add branch mounts.
 * Its executor reads the player's capability data, computes the threshold from the current level
 * and passes that XP to GetXpProcedure once per requested level.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.mcreator.bleachvibes.procedures.GetXpProcedure;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class AddLevelCommand {
	public static LiteralArgumentBuilder<CommandSource> register() {
		return Commands.func_197057_a("level")
				.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("levels", IntegerArgumentType.integer(0))
								.executes((context) -> executeAddLevel(context, EntityArgument.func_197089_d(context, "target"), 
										IntegerArgumentType.getInteger(context, "levels")))));
	}

	private static int executeAddLevel(CommandContext<CommandSource> context, ServerPlayerEntity target, int levels) {
		try {
			// If the player has no capability, a fresh default PlayerVariables is used, so
			// thresholds then come from its default LVL.
			BleachVibesModVariables.PlayerVariables playerVars = target
					.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BleachVibesModVariables.PlayerVariables());
			// A levels value of 0 skips the loop and still returns 1. The threshold is recomputed
			// from playerVars.LVL on every pass.
			for (int i = 0; i < levels; i++) {
				// The threshold is round(LVL * (10 + floor(LVL / 8))). At LVL 10 this is 10 * (10
				// + 1) = 110, and at LVL 5 it is 5 * (10 + 0) = 50.
				double xpForNextLevel = Math.round(playerVars.LVL * (10 + Math.floor(playerVars.LVL / 8.0)));
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("entity", target);
				// One more than the threshold is sent, for example 111 at level 10, so the amount
				// passes it rather than landing exactly on it.
				dependencies.put("amount", xpForNextLevel + 1);
				GetXpProcedure.executeProcedure(dependencies);
			}
			return 1;
		} catch (Exception e) {
			context.getSource().func_197021_a(new StringTextComponent("Failed to add levels: " + e.getMessage()));
			return 0;
		}
	}
}
