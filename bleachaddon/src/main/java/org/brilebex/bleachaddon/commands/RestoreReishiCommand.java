/*
 * Lets a command source that passes the func_197034_c(1) check refill a target player's reishi to
 * its max_reishi. The single "restore_reishi <target>" path resolves the player, copies max_reishi
 * into reishi in that player's capability, syncs, and reports the target's display name. Any
 * exception becomes an error message and a result of 0.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class RestoreReishiCommand {

    public static LiteralArgumentBuilder<CommandSource> register() {
        // Only the target argument carries executes, so "restore_reishi" without a player is an
        // incomplete command in Brigadier.
        return Commands.func_197057_a("restore_reishi")
                .requires(source -> source.func_197034_c(1))
                .then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
                        .executes(context -> execute(context, EntityArgument.func_197089_d(context, "target"))));
    }

    private static int execute(CommandContext<CommandSource> context, ServerPlayerEntity target) {
        CommandSource source = context.getSource();

        try {
            // Получаем переменные игрока
            BleachVibesModVariables.PlayerVariables playerVars = target.getCapability(
                    BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null
            ).orElse(new BleachVibesModVariables.PlayerVariables());

            // Восстанавливаем Reishi до максимума
            playerVars.reishi = playerVars.max_reishi;
            playerVars.syncPlayerVariables(target);

            // Логируем операцию для администратора
            source.func_197030_a(
                    new StringTextComponent("Reishi restored for " + target.func_145748_c_().getString()),
                    true
            );

            // The result is 1 whenever the copy and sync finish without throwing.
            return 1;

        } catch (Exception e) {
            source.func_197021_a(
                    new StringTextComponent("Failed to restore reishi: " + e.getMessage())
            );
            return 0;
        }
    }
}
