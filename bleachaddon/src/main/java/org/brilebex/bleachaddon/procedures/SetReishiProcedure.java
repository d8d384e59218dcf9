/*
 * Sets the "max_reishi" cap of a player-variables capability from the "amount" entry of a
 * dependencies map, and lowers current "reishi" when it exceeds the new cap. The target is one
 * ServerPlayerEntity or each ServerPlayerEntity in a collection under "players". Bad input logs an
 * error on the mod's logger and returns before any player is touched, while per-player debug
 * messages go to this class's own logger. Each updated player's variables are synced after both
 * fields are written.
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

public class SetReishiProcedure {
    private static final Logger LOGGER = LogManager.getLogger(SetReishiProcedure.class);

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies == null) {
            BleachVibesMod.LOGGER.error("Dependencies map is null");
            return;
        }

        // Extract the 'amount' dependency, which can be a Double or Integer
        Object amountObj = dependencies.get("amount");
        // Null, Float, Long or any other type ends the procedure here, so no player is changed.
        if (!(amountObj instanceof Double) && !(amountObj instanceof Integer)) {
            BleachVibesMod.LOGGER.error("Invalid or missing 'amount' in dependencies");
            return;
        }

        // Convert amount to a double
        double amount = amountObj instanceof Double ?
                (double) amountObj : ((Integer) amountObj).doubleValue();

        // Extract the 'players' dependency
        Object playersObj = dependencies.get("players");
        Collection<?> players;

        // Convert players to a Collection
        if (playersObj instanceof ServerPlayerEntity) {
            players = Collections.singletonList(playersObj);
        } else if (playersObj instanceof Collection<?>) {
            players = (Collection<?>) playersObj;
        } else {
            // The runtime class name, or "null", is logged to show what was actually passed.
            String playerType = playersObj != null ? playersObj.getClass().getName() : "null";
            BleachVibesMod.LOGGER.error("Invalid or missing 'players' in dependencies. Got type: {}", playerType);
            return;
        }

        // Update capability for each player in the collection
        for (Object playerObj : players) {
            // Non-player elements in the collection are ignored silently.
            if (playerObj instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity) playerObj;
                // If a player has no such capability, ifPresent does nothing and no message is
                // logged.
                player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.max_reishi = amount;
                            // Only lowers reishi, never raises it: with reishi 80 and amount 50
                            // both become 50, while reishi 30 stays 30. The amount has no lower
                            // bound, so a negative amount is stored and can pull reishi below
                            // zero.
                            if (capability.reishi > amount) {
                                capability.reishi = amount;
                            }
                            capability.syncPlayerVariables(player);
                            LOGGER.debug("Updated player {}: max_reishi = {}", player.func_200200_C_().getString(), capability.max_reishi);
                        });
            }
        }
    }
}
