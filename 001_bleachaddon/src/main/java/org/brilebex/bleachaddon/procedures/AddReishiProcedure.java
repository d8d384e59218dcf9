package org.brilebex.bleachaddon.procedures;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import net.mcreator.bleachvibes.BleachVibesMod;
import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.entity.player.ServerPlayerEntity;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddReishiProcedure {

    private static final Logger LOGGER = LogManager.getLogger(AddReishiProcedure.class);

    /**
     * Any missing or mistyped dependency logs an error and returns before any player is changed.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies == null) {
            BleachVibesMod.LOGGER.error("Dependencies map is null");
            return;
        }

        // Safely cast and validate dependencies
        Object amountObj = dependencies.get("amount");
        // Only Double or Integer pass. Other Number types such as Float or Long are rejected.
        if (!(amountObj instanceof Double) && !(amountObj instanceof Integer)) {
            BleachVibesMod.LOGGER.error("Invalid or missing 'amount' in dependencies");
            return;
        }
        double amount = ((Number) amountObj).doubleValue();

        Object playersObj = dependencies.get("players");
        Collection<?> players;
        if (playersObj instanceof ServerPlayerEntity) {
            // A single player is wrapped so both input forms share one loop.
            players = Collections.singletonList(playersObj);
        } else if (playersObj instanceof Collection) {
            players = (Collection<?>) playersObj;
        } else {
            BleachVibesMod.LOGGER.error("Invalid or missing 'players' in dependencies. Got type: {}",
                    playersObj != null ? playersObj.getClass().getName() : "null");
            return;
        }

        // Non-player elements are skipped silently, and ifPresent skips players without the
        // capability.
        for (Object playerObj : players) {
            if (playerObj instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity) playerObj;
                player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capabilityObj -> {
                            BleachVibesModVariables.PlayerVariables capability = (BleachVibesModVariables.PlayerVariables) capabilityObj;

                            // Update max_reishi first, clamped at zero
                            capability.max_reishi += amount;
                            // Both fields are clamped independently, and reishi is not capped at
                            // max_reishi. Example: max 10, reishi 4, amount -6 gives max 4, reishi
                            // 0.
                            if (capability.max_reishi < 0) {
                                capability.max_reishi = 0;
                            }

                            // Then update current reishi
                            capability.reishi += amount;
                            if (capability.reishi < 0) {
                                capability.reishi = 0;
                            }
                            // Syncs after both fields change, so the client receives the updated
                            // pair together.
                            capability.syncPlayerVariables(player); // Sync changes to client

                            LOGGER.debug("Updated player {}: max_reishi = {}",
                                    player.func_200200_C_().getString(),
                                    capability.max_reishi);
                        });
            }
        }
    }
}
