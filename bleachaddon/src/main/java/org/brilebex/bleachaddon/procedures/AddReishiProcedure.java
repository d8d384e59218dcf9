/*
 * Reads "amount" and "players" from the map and turns a single player into a one-element list, so
 * one loop serves both shapes. It then updates the bleach vibes player variables of each server
 * player in that list. Bad input logs to BleachVibesMod.LOGGER and ends the call before any player
 * changes, while the per-player debug line uses this class's own logger.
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

/**
 * Shifts both max_reishi and reishi by "amount" for one player or a collection. The input rules
 * match AddPotentialProcedure.
 */
public class AddReishiProcedure {
    private static final Logger LOGGER = LogManager.getLogger(AddReishiProcedure.class);

    public static void executeProcedure(Map<String, Object> dependencies) {
        // A null map logs and returns rather than throwing.
        if (dependencies == null) {
            BleachVibesMod.LOGGER.error("Dependencies map is null");
            return;
        }

        Object amountObj = dependencies.get("amount");
        // Only a boxed Double or Integer passes, so another Number such as a Float or Long is
        // refused even though it could be converted. The command's double arrives autoboxed as a
        // Double.
        if (!(amountObj instanceof Double) && !(amountObj instanceof Integer)) {
            BleachVibesMod.LOGGER.error("Invalid or missing 'amount' in dependencies");
            return;
        }
        double amount = ((Number) amountObj).doubleValue();

        Object playersObj = dependencies.get("players");
        Collection<?> players;
        if (playersObj instanceof ServerPlayerEntity) {
            players = Collections.singletonList(playersObj);
        } else if (playersObj instanceof Collection) {
            players = (Collection<?>) playersObj;
        } else {
            BleachVibesMod.LOGGER.error("Invalid or missing 'players' in dependencies. Got type: {}",
                    playersObj != null ? playersObj.getClass().getName() : "null");
            return;
        }

        // Elements that are not ServerPlayerEntity are skipped without logging.
        for (Object playerObj : players) {
            if (playerObj instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity) playerObj;

                // A player without the capability is skipped silently, because ifPresent does
                // nothing on an empty result.
                player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(vars -> {
                            vars.max_reishi += amount;

                            // Each value is clamped separately, and reishi is not bounded by
                            // max_reishi. For example, max 30, reishi 80 and amount -50 give max 0
                            // and reishi 30.
                            if (vars.max_reishi < 0) {
                                vars.max_reishi = 0;
                            }

                            vars.reishi += amount;

                            if (vars.reishi < 0) {
                                vars.reishi = 0;
                            }

                            // Synced only after both clamps.
                            vars.syncPlayerVariables(player);

                            // Only max_reishi is logged, not reishi, and the line shows only at
                            // debug level.
                            LOGGER.debug("Updated player {}: max_reishi = {}",
                                    player.func_200200_C_().getString(), vars.max_reishi);
                        });
            }
        }
    }
}
