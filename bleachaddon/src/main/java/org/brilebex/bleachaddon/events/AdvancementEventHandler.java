/*
 * Grants the four reishi advancements under the bleachaddon namespace once a player's max_reishi
 * reaches 25000, 50000, 75000 or 100000. On each END-phase player tick without field_72995_K set,
 * the player gets an entry in a shared per-UUID cache. Every 100 game ticks the thresholds are
 * compared against the capability's max_reishi. Met thresholds are granted by dispatching an
 * advancement command. Login seeds the cache from existing progress and logout drops it, so that a
 * grant is not dispatched again.
 */
package org.brilebex.bleachaddon.events;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AdvancementEventHandler {
    /**
     * Per-player set of advancement IDs already finished or granted; only IDs in here are skipped
     * by the threshold loop.
     */
    private static final Map<UUID, Set<String>> playerAdvancements = new HashMap<>();
    /**
     * Advancement path to the max_reishi value that unlocks it; each key doubles as the path of a
     * bleachaddon ResourceLocation.
     */
    private static final Map<String, Double> advancementThresholds = new HashMap<>();

    static {
        advancementThresholds.put("25k_reishi", 25000.0);
        advancementThresholds.put("50k_reishi", 50000.0);
        advancementThresholds.put("75k_reishi", 75000.0);
        advancementThresholds.put("100k_reishi", 100000.0);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
            return;
        }

        ServerPlayerEntity player = (ServerPlayerEntity) event.player;
        UUID playerUUID = player.func_110124_au();

        // Guarantees the set exists before the lambda calls get(playerUUID), which would otherwise
        // return null.
        playerAdvancements.putIfAbsent(playerUUID, new HashSet<>());

        // Only check thresholds every 100 ticks
        if (player.field_70170_p.func_82737_E() % 100 != 0) {
            return;
        }

        player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(vars -> {
            double currentMaxReishi = vars.max_reishi;


            // HashMap order is unspecified, so a player who crosses several thresholds at once,
            // e.g. max_reishi 60000 (25k and 50k), gets all of them in the same check in no fixed
            // order.
            for (Map.Entry<String, Double> entry : advancementThresholds.entrySet()) {
                String advancementId = entry.getKey();
                double threshold = entry.getValue();

                if (currentMaxReishi >= threshold && !playerAdvancements.get(playerUUID).contains(advancementId)) {

                    ResourceLocation advancementLoc = new ResourceLocation("bleachaddon", advancementId);
                    Advancement advancement = player.field_71133_b.func_191949_aK().func_192778_a(advancementLoc);

                    if (advancement != null) {
                        // If func_192105_a is true for the player's progress on this advancement,
                        // the ID is only cached and no command runs.
                        if (player.func_192039_O().func_192747_a(advancement).func_192105_a()) {
                            playerAdvancements.get(playerUUID).add(advancementId);
                            continue;
                        }

                        try {
                            // Runs "advancement grant <name> only bleachaddon:<id>" through the
                            // server's command manager with the server's own command source.
                            String command = "advancement grant " + player.func_146103_bH().getName() +
                                    " only bleachaddon:" + advancementId;
                            Objects.requireNonNull(player.func_184102_h()).func_195571_aL().func_197059_a(
                                    player.func_184102_h().func_195573_aM(),
                                    command
                            );

                            // Cached only after dispatch returns; on an exception the ID stays out
                            // and is retried at the next 100-tick check.
                            playerAdvancements.get(playerUUID).add(advancementId);

                        } catch (Exception e) {
                            System.err.println("Failed to grant " + advancementId + " to " +
                                    player.func_200200_C_().getString());
                        }
                    } else {
                        // The ID is never cached here, so this message repeats at every check
                        // while the threshold is met.
                        System.err.println("Advancement not found: " + advancementLoc);
                    }
                }
            }
        });
    }


    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!event.getPlayer().field_70170_p.field_72995_K) {
            playerAdvancements.remove(event.getPlayer().func_110124_au());
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!event.getPlayer().field_70170_p.field_72995_K) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();

            // Rebuilds the cache from saved progress so advancements earned in earlier sessions
            // are not granted again.
            playerAdvancements.putIfAbsent(player.func_110124_au(), new HashSet<>());

            for (String advancementId : advancementThresholds.keySet()) {
                ResourceLocation advancementLoc = new ResourceLocation("bleachaddon", advancementId);
                Advancement advancement = player.field_71133_b.func_191949_aK().func_192778_a(advancementLoc);
                if (advancement != null) {
                    if (player.func_192039_O().func_192747_a(advancement).func_192105_a()) {
                        playerAdvancements.get(player.func_110124_au()).add(advancementId);
                    }
                } else {
                    System.err.println("Advancement not found: " + advancementLoc);
                }
            }
        }
    }
}
