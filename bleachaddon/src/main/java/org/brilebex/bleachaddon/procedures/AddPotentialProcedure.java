/*
 * Adds an "amount" to the potencial value of one or more ServerPlayerEntity objects passed in a
 * dependency map, flooring the result at zero and syncing each player. Invalid input is logged and
 * ignored.
 */
package org.brilebex.bleachaddon.procedures;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import net.mcreator.bleachvibes.BleachVibesMod;
import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.entity.player.ServerPlayerEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddPotentialProcedure {
    /**
     * Used only for per-player debug output; errors go to BleachVibesMod.LOGGER.
     */
    private static final Logger LOGGER = LogManager.getLogger(AddPotentialProcedure.class);

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies == null) {
            BleachVibesMod.LOGGER.error("Dependencies map is null");
            return;
        }

        Object amountObj = dependencies.get("amount");
        // Only boxed Double or Integer pass; a Float or Long is rejected as invalid.
        if (!(amountObj instanceof Double) && !(amountObj instanceof Integer)) {
            BleachVibesMod.LOGGER.error("Invalid or missing 'amount' in dependencies");
            return;
        }
        double amount = ((Number) amountObj).doubleValue();

        Object playersObj = dependencies.get("players");
        Collection<?> players;
        // A single player is wrapped in a one-element list so the loop below handles both shapes.
        if (playersObj instanceof ServerPlayerEntity) {
            players = Collections.singletonList(playersObj);
        } else if (playersObj instanceof Collection) {
            // Elements are unchecked here; anything not a ServerPlayerEntity is skipped in the
            // loop.
            players = (Collection<?>) playersObj;
        } else {
            BleachVibesMod.LOGGER.error("Invalid or missing 'players' in dependencies. Got type: {}",
                    playersObj != null ? playersObj.getClass().getName() : "null");
            return;
        }

        for (Object playerObj : players) {
            if (playerObj instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity) playerObj;

                player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(vars -> {
                            // A negative amount subtracts; e.g. potencial 3 plus -5 gives -2,
                            // which the next check raises to 0.
                            vars.potencial += amount;

                            if (vars.potencial < 0) {
                                vars.potencial = 0;
                            }

                            // Synced after the clamp so the player is never sent a negative value.
                            vars.syncPlayerVariables(player);

                            LOGGER.debug("Added potential for player {}: {} (Now: {})",
                                    player.func_200200_C_().getString(), amount, vars.potencial);
                        });
            }
        }
    }
}
