/*
 * Sets the "potencial" field of a player-variables capability from the "value" entry of a
 * dependencies map. The change applies to one ServerPlayerEntity or to each ServerPlayerEntity in
 * a collection under "players". The map, the value and the players are checked in that order, and
 * any failure logs an error on the mod's logger and returns before any player changes. Negative
 * values are stored as zero, then each player's variables are synced.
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

public class SetPotentialProcedure {
    private static final Logger LOGGER = LogManager.getLogger(SetPotentialProcedure.class);

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies == null) {
            BleachVibesMod.LOGGER.error("Dependencies map is null");
            return;
        }

        Object valueObj = dependencies.get("value");
        // Only Double and Integer pass; null, Float, Long or a numeric string log an error and
        // stop here.
        if (!(valueObj instanceof Double) && !(valueObj instanceof Integer)) {
            BleachVibesMod.LOGGER.error("Invalid or missing 'value' in dependencies");
            return;
        }

        double value = valueObj instanceof Double ? (double) valueObj : ((Integer) valueObj).doubleValue();

        Object playersObj = dependencies.get("players");
        // A lone player is wrapped in a one-element list so the loop handles both shapes; any
        // other type becomes null and fails the check below.
        Collection<?> players = playersObj instanceof ServerPlayerEntity ? Collections.singletonList(playersObj)
                : playersObj instanceof Collection ? (Collection<?>) playersObj : null;

        if (players == null) {
            String playerType = playersObj != null ? playersObj.getClass().getName() : "null";
            BleachVibesMod.LOGGER.error("Invalid or missing 'players' in dependencies. Got type: {}", playerType);
            return;
        }

        for (Object playerObj : players) {
            // Elements that are not server players are skipped without logging.
            if (playerObj instanceof ServerPlayerEntity) {
                ServerPlayerEntity player = (ServerPlayerEntity) playerObj;
                // Players lacking the capability are left unchanged, also without logging.
                player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            capability.potencial = value;
                            // Clamps after assignment: a value of -5 is stored as 0, while 3.5 is
                            // stored as is, and syncing comes after so the clamped number is sent.
                            if (capability.potencial < 0) capability.potencial = 0;
                            capability.syncPlayerVariables(player);
                            LOGGER.debug("Set potential for player {} to {}", player.func_200200_C_().getString(), capability.potencial);
                        });
            }
        }
    }
}
