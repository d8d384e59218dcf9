/*
 * Overwrites a target player's XP in the PlayerVariables capability with a given non-negative
 * double and syncs it, leaving LVL unchanged. The "xp <target> <amount>" node parses the player
 * and amount and calls executeSetXP. executeSetXP returns 1 on success with no feedback, or 0 with
 * an error message if an exception is thrown.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class SetXPCommand {
    public static LiteralArgumentBuilder<CommandSource> register() {
        return Commands.func_197057_a("xp")
                .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                        .then(Commands.func_197056_a("amount", DoubleArgumentType.doubleArg(0))
                                .executes(context ->
                                        executeSetXP(context,
                                                EntityArgument.func_197089_d(context, "target"),
                                                DoubleArgumentType.getDouble(context, "amount")))));
    }

    private static int executeSetXP(CommandContext<CommandSource> context, ServerPlayerEntity target, double amount) {
        try {
            BleachVibesModVariables.PlayerVariables playerVars = target.getCapability(
                    BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null
            ).orElse(new BleachVibesModVariables.PlayerVariables());

            // The amount replaces XP outright rather than adding to it; for example, 40 XP with
            // amount 10 leaves 10.
            playerVars.XP = amount;
            if (playerVars.XP < 0) {
                playerVars.XP = 0;
            }
            // The sync comes after the write, and it is the only step after the XP change.
            playerVars.syncPlayerVariables(target);
            return 1;
        } catch (Exception e) {
            context.getSource().func_197021_a(new StringTextComponent("Failed to set XP: " + e.getMessage()));
            return 0;
        }
    }
}
