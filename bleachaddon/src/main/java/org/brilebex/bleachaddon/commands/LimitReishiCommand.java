/*
 * Shows, sets or clears a per-player reishi limit stored in the z_el field of the player's
 * PlayerVariables capability, where any value of zero or below means no limit. The bare
 * "limit_reishi" node only reports the limit, reishi and max_reishi. "limit_reishi <limit>" goes
 * to executeLimitReishi and "limit_reishi reset" goes to disableLimitReishi. Each path reads the
 * capability afresh and falls back to a new PlayerVariables when it is absent. The two writing
 * paths call syncPlayerVariables after changing fields.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.mcreator.bleachvibes.world.ReishiRegenerationGameRule;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class LimitReishiCommand {
    /**
     * In every branch the player comes from func_197035_h on the source, and the capability is
     * looked up again rather than shared between branches.
     */
    public static LiteralArgumentBuilder<CommandSource> register() {
        return Commands.func_197057_a("limit_reishi")
                .executes(context -> {
                    ServerPlayerEntity player = context.getSource().func_197035_h();
                    BleachVibesModVariables.PlayerVariables playerVars = player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new BleachVibesModVariables.PlayerVariables());

                    // The limit lives in z_el, and a value of 0 or below counts as disabled, which
                    // matches the 0 that reset writes.
                    double currentLimit = playerVars.z_el;
                    if (currentLimit <= 0) {
                        context.getSource().func_197030_a(new StringTextComponent("Your reishi reishi limit is: §cDisabled§f (No limit)"), false);
                        context.getSource().func_197030_a(
                                new StringTextComponent(String.format("Your max reishi capacity: §a%.0f§f (Current: %.0f/%.0f)",
                                        playerVars.max_reishi, playerVars.reishi, playerVars.max_reishi)), false
                        );
                    } else {
                        context.getSource().func_197030_a(
                                new StringTextComponent(String.format("Your reishi reishi limit is: §a%.0f§f", currentLimit)), false
                        );
                        context.getSource().func_197030_a(
                                new StringTextComponent(String.format("Your max reishi capacity: §a%.0f§f (Current: %.0f/%.0f)",
                                        playerVars.max_reishi, playerVars.reishi, playerVars.max_reishi)), false
                        );
                        // The comparison is strict, so reishi equal to the limit counts as within
                        // it; for example, 500 reishi against a limit of 500 prints the green
                        // status.
                        if (playerVars.reishi > currentLimit) {
                            context.getSource().func_197030_a(new StringTextComponent("§cStatus: Reishi is above limit (reishi effect active)"), false);
                        } else {
                            context.getSource().func_197030_a(new StringTextComponent("§aStatus: Reishi is within limit"), false);
                        }
                    }
                    // The usage hint follows both the disabled and the enabled report.
                    context.getSource().func_197030_a(
                            new StringTextComponent("Usage: /bva limit_reishi <limit> (minimum 1) or /bva limit_reishi reset"), false
                    );
                    // This report-only branch returns 0, while the set and reset paths return 1 on
                    // success.
                    return 0;
                })
                .then(Commands.func_197056_a("limit", DoubleArgumentType.doubleArg(1))
                        .executes(context -> {
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            double limit = DoubleArgumentType.getDouble(context, "limit");
                            return executeLimitReishi(context, player, limit);
                        }))
                .then(Commands.func_197057_a("reset")
                        .executes(context -> {
                            ServerPlayerEntity player = context.getSource().func_197035_h();
                            return disableLimitReishi(context, player);
                        }));
    }

    /**
     * Turns the limit off by writing 0 to z_el, syncs, and then reports either the old limit or
     * that it was already off (an old value of 0 or below). Returns 1, or returns 0 with an error
     * message if anything throws.
     */
    private static int disableLimitReishi(CommandContext<CommandSource> context, ServerPlayerEntity player) {
        try {
            BleachVibesModVariables.PlayerVariables playerVars = player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new BleachVibesModVariables.PlayerVariables());

            // The old value is captured before the overwrite so the message can show it.
            double previousLimit = playerVars.z_el;

            playerVars.z_el = 0;
            playerVars.syncPlayerVariables(player);
            if (previousLimit > 0) {
                context.getSource().func_197030_a(
                        new StringTextComponent(String.format("Reishi limit disabled! (was %.0f)", previousLimit)), false
                );
            } else {
                context.getSource().func_197030_a(
                        new StringTextComponent("Reishi limit was already disabled"), false
                );
            }
            return 1;
        } catch (Exception e) {
            context.getSource().func_197021_a(new StringTextComponent("Failed to disable limit: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Stores the new limit and, if current reishi exceeds it, lowers reishi by one step scaled by
     * the limit's size and the reishi regeneration gamerule, never going below the limit. It then
     * syncs and reports the new limit and capacity.
     */
    private static int executeLimitReishi(CommandContext<CommandSource> context, ServerPlayerEntity player, double limit) {
        try {
            BleachVibesModVariables.PlayerVariables playerVars = player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new BleachVibesModVariables.PlayerVariables());

            double previousLimit = playerVars.z_el;
            boolean wasEnabled = previousLimit > 0;

            playerVars.z_el = limit;
            ServerWorld world = player.func_71121_q();
            // The regeneration rate is an int gamerule read from the player's own world, and it
            // feeds the reduction step below.
            int reishiRegenRate = world.func_82736_K().func_223592_c(ReishiRegenerationGameRule.gamerule);

            if (limit >= 1 && playerVars.reishi > limit) {
                // Step = 0.2 × (whole thousands in the limit + 1) × (rate / 10); for example,
                // limit 2500 and rate 20 give 0.2 × 3 × 2 = 1.2, and limit 500 with rate 10 gives
                // 0.2. Dividing by 10.0 keeps the int rate from truncating, and a rate of 0 gives
                // a step of 0.
                double reductionAmount = 0.2 * (Math.floor(limit / 1000.0) + 1.0) * (reishiRegenRate / 10.0);
                double newReishi = playerVars.reishi - reductionAmount;
                // This clamp stops the single step from overshooting; for example, reishi 500.1
                // with limit 500 and step 0.2 would give 499.9, so it becomes 500.
                if (newReishi < limit) {
                    newReishi = limit;
                }
                playerVars.reishi = newReishi;
            }

            // The sync comes after both the limit write and any reishi change, so one call covers
            // both.
            playerVars.syncPlayerVariables(player);
            String message = String.format("Reishi limit set to %.0f", limit);
            // "(was X)" is added only when a limit existed and differs from the new one, so
            // re-setting the same value adds no suffix. "(previously disabled)" is added when z_el
            // was 0 or below.
            if (wasEnabled && previousLimit != limit) {
                message += String.format(" §7(was %.0f)", previousLimit);
            } else if (!wasEnabled) {
                message += " §7(previously disabled)";
            }
            context.getSource().func_197030_a(new StringTextComponent(message), false);
            context.getSource().func_197030_a(
                    new StringTextComponent(String.format("Your max reishi capacity: §a%.0f§f (Current: %.0f/%.0f)",
                            playerVars.max_reishi, playerVars.reishi, playerVars.max_reishi)), false
            );
            // This is only a warning, and the limit has already been stored.
            if (limit > playerVars.max_reishi) {
                context.getSource().func_197030_a(
                        new StringTextComponent("§6Note: Limit is higher than your max reishi capacity!"), false
                );
            }
            return 1;

        } catch (Exception e) {
            context.getSource().func_197021_a(new StringTextComponent("Failed to set reishi limit: " + e.getMessage()));
            return 0;
        }
    }
}
