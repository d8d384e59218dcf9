/*
 * Lets a main-hand right-click on a reishi collector charge the whole vertical column of
 * contiguous collectors, bottom to top. Each empty collector costs the player 500 reishi and gets
 * 300 charge, or 200 for the advanced block. The handler runs at HIGHEST priority and cancels the
 * event only when at least one collector was charged, so other interactions proceed otherwise.
 */
package org.brilebex.bleachaddon.procedures;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.mcreator.bleachvibes.block.AdvancedReishiCollectorBlock;
import net.mcreator.bleachvibes.block.ReishiCollectorBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ReishiCollectorsTowerProcedure {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        // The event fires once per hand; filtering to the main hand keeps one click from charging
        // twice.
        if (event.getHand() != Hand.MAIN_HAND) {
            return;
        }

        World world = event.getWorld();
        BlockPos clickedPos = event.getPos();
        BlockState state = world.func_180495_p(clickedPos);
        PlayerEntity player = event.getPlayer();
        ItemStack heldItem = player.func_184586_b(Hand.MAIN_HAND);

        if (isReishiCollectorBlock(state.func_177230_c())) {
            // A non-empty held item together with func_213453_ef leaves the click to normal
            // handling.
            if (!heldItem.func_190926_b() && player.func_213453_ef()) {
                return;
            }
        }

        if (isReishiCollectorBlock(state.func_177230_c())) {
            BlockPos deepestCollectorPos = findDeepestCollectorInStack(world, clickedPos);
            if (deepestCollectorPos != null) {
                boolean anyActivated = activateCollectorsFromDeepest(world, deepestCollectorPos, player);

                if (anyActivated) {
                    event.setCanceled(true);
                }
            }
        }
    }

    private static boolean isReishiCollectorBlock(Block block) {
        return block == ReishiCollectorBlock.block || block == AdvancedReishiCollectorBlock.block;
    }

    /**
     * Walks down while the block is a collector and returns the lowest one; e.g. collectors at y
     * 64 to 66 clicked at 66 return 64. The caller has already checked the start, so the result is
     * not null there.
     */
    private static BlockPos findDeepestCollectorInStack(World world, BlockPos startPos) {
        BlockPos currentPos = startPos;
        BlockPos deepestCollector = null;

        while (isReishiCollectorBlock(world.func_180495_p(currentPos).func_177230_c())) {
            deepestCollector = currentPos;
            currentPos = currentPos.func_177982_a(0, -1, 0);
        }

        return deepestCollector;
    }

    /**
     * Every contiguous collector is tried, including those above the clicked one, and a failure
     * does not stop the walk.
     */
    private static boolean activateCollectorsFromDeepest(World world, BlockPos deepestPos, PlayerEntity player) {
        boolean anyActivated = false;
        BlockPos currentPos = deepestPos;

        while (isReishiCollectorBlock(world.func_180495_p(currentPos).func_177230_c())) {
            if (activateSingleCollector(world, currentPos, player)) {
                anyActivated = true;
            }
            currentPos = currentPos.func_177982_a(0, 1, 0);
        }

        return anyActivated;
    }

    private static boolean activateSingleCollector(World world, BlockPos pos, PlayerEntity player) {
        TileEntity tileEntity = world.func_175625_s(pos);

        if (tileEntity != null) {
            double currentCharge = tileEntity.getTileData().func_74769_h("charged");

            // Only empty collectors are charged; one with charge left is skipped at no cost.
            if (currentCharge <= 0) {
                BleachVibesModVariables.PlayerVariables playerVars = player.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BleachVibesModVariables.PlayerVariables());
                // Example: 1200 reishi and three empty collectors charge two (1200 to 700 to 200);
                // the third fails this check.
                if (playerVars.reishi < 500) {
                    return false;
                }

                BlockState state = world.func_180495_p(pos);
                double chargeAmount = 300;
                if (state.func_177230_c() == AdvancedReishiCollectorBlock.block) {
                    chargeAmount = 200;
                }

                playerVars.reishi -= 500;
                playerVars.syncPlayerVariables(player);

                tileEntity.getTileData().func_74780_a("charged", chargeAmount);

                // Passes the unchanged state as both old and new after writing the tile data.
                world.func_184138_a(pos, state, state, 3);

                return true;
            }
        }

        return false;
    }
}
