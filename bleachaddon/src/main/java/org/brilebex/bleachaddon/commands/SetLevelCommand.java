/*
 * Sets a target player's LVL to a given non-negative integer and resets XP to 0, gated by a
 * func_197034_c(1) requirement on the source. The "level <target> <level>" path passes the parsed
 * player and integer to executeSetLevel. That method writes both fields into the PlayerVariables
 * capability and syncs. Success returns 1 with no feedback message, and an exception sends an
 * error and returns 0.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class SetLevelCommand {
    public static LiteralArgumentBuilder<CommandSource> register() {
        return Commands.func_197057_a("level")
                .requires(source -> source.func_197034_c(1))
                .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                        .then(Commands.func_197056_a("level", IntegerArgumentType.integer(0))
                                .executes(context ->
                                        executeSetLevel(context,
                                                EntityArgument.func_197089_d(context, "target"),
                                                IntegerArgumentType.getInteger(context, "level")))));
    }

    private static int executeSetLevel(CommandContext<CommandSource> context, ServerPlayerEntity target, int level) {
        try {
            BleachVibesModVariables.PlayerVariables playerVars = target.getCapability(
                    BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null
            ).orElse(new BleachVibesModVariables.PlayerVariables());

                playerVars.LVL = level;
                if (playerVars.LVL < 0) {
                    playerVars.LVL = 0;
                }
                // XP is zeroed on every call, even when the level does not change; for example,
                // setting level 5 on a level-5 player with 30 XP leaves level 5 and 0 XP.
                playerVars.XP = 0;
                playerVars.syncPlayerVariables(target);
            return 1;
        } catch (Exception e) {
            context.getSource().func_197021_a(new StringTextComponent("Failed to set level: " + e.getMessage()));
            return 0;
        }
    }
}
