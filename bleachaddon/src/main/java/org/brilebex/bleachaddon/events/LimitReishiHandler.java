/*
 * Drains a player's reishi toward the z_el limit while it sits above it, on END-phase ticks
 * without field_72995_K set. The drain scales with max_reishi and with the
 * ReishiRegenerationGameRule value, and the result is clamped to the limit and synced.
 */
package org.brilebex.bleachaddon.events;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.mcreator.bleachvibes.world.ReishiRegenerationGameRule;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LimitReishiHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
            return;
        }

        PlayerEntity player = event.player;
        // Falls back to a fresh PlayerVariables when the capability is absent.
        BleachVibesModVariables.PlayerVariables playerVars = player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BleachVibesModVariables.PlayerVariables());
        double eyepatchLimit = playerVars.z_el;
        // A z_el of zero or below means no limit, so no drain.
        if (eyepatchLimit <= 0) {
            return;
        }
        if (playerVars.reishi > eyepatchLimit) {
            int reishiRegenRate = player.field_70170_p.func_82736_K().func_223592_c(ReishiRegenerationGameRule.gamerule);
            // Example: max_reishi 1200 and a gamerule of 10 give 0.2 * (floor(2.4) + 1) * 1.0 =
            // 0.6 per tick; dividing by 10.0 keeps it fractional.
            double reductionAmount = 0.2 * (Math.floor(playerVars.max_reishi / 500.0) + 1) * (reishiRegenRate / 10.0);
            double newReishi = playerVars.reishi - reductionAmount;
            // Clamps so one tick never takes reishi below the limit.
            if (newReishi < eyepatchLimit) {
                newReishi = eyepatchLimit;
            }
            playerVars.reishi = newReishi;
            playerVars.syncPlayerVariables(player);
        }
    }
}
