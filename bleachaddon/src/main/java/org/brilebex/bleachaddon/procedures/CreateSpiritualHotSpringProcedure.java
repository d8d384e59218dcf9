/*
 * Turns a tossed concentrated_reishi item into a SpiritualHotSpringBlock when it lands in a fluid
 * above the required block. The toss event starts tracking the item with a tick counter in a
 * shared map. Each END-phase tick of a world without func_201670_d set advances the counters of
 * items in that world and tests every third tick. Tracking ends on conversion, when func_70089_S
 * turns false, or after MAX_TICKS.
 */
package org.brilebex.bleachaddon.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.mcreator.bleachvibes.block.SpiritualHotSpringBlock;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.brilebex.bleachaddon.particles.BalanceParticle;

@Mod.EventBusSubscriber
public class CreateSpiritualHotSpringProcedure {
    /**
     * Item entity to the number of its world's ticks since it was tossed; only tossed items are
     * ever added.
     */
    private static final Map<ItemEntity, Integer> droppedItems = new HashMap<>();
    private static final int MAX_TICKS = 200;

    @SubscribeEvent
    public static void onItemDropped(ItemTossEvent event) {
        ItemEntity itemEntity = event.getEntityItem();
        ItemStack itemStack = itemEntity.func_92059_d();

        // Throws NullPointerException if the item has no registry name.
        if (Objects.requireNonNull(itemStack.func_77973_b().getRegistryName()).toString().equals("bleach_vibes:concentrated_reishi")) {
            droppedItems.put(itemEntity, 0);
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.world.func_201670_d()) {
            return;
        }

        // Iterates a copy because the loop and checkAndTransform put into and remove from
        // droppedItems; changing the map during its own iteration would throw
        // ConcurrentModificationException.
        Map<ItemEntity, Integer> itemsToCheck = new HashMap<>(droppedItems);

        for (Map.Entry<ItemEntity, Integer> entry : itemsToCheck.entrySet()) {
            ItemEntity itemEntity = entry.getKey();

            // Each item is only handled by the tick of the world it is in
            if (itemEntity.field_70170_p != event.world) {
                continue;
            }

            // The counter advances once per tick of the item's own world.
            int ticks = entry.getValue() + 1;

            // Tracking stops at the 201st tick, so an item has 200 ticks to reach a valid spot.
            if (!itemEntity.func_70089_S() || ticks > MAX_TICKS) {
                droppedItems.remove(itemEntity);
                continue;
            }

            droppedItems.put(itemEntity, ticks);

            // Checks on ticks 3, 6, … 198, 66 chances in all.
            if (ticks % 3 == 0) {
                checkAndTransform(itemEntity, event.world);
            }
        }
    }

    /**
     * Requires the item's block to be Blocks.field_150355_j or any FlowingFluidBlock, and the
     * block beneath to be Blocks.field_150424_aL; otherwise nothing changes and the item stays
     * tracked.
     */
    private static void checkAndTransform(ItemEntity itemEntity, World world) {
        BlockPos itemPos = itemEntity.func_233580_cy_();

        if (world.func_180495_p(itemPos).func_177230_c() != Blocks.field_150355_j &&
                !(world.func_180495_p(itemPos).func_177230_c() instanceof FlowingFluidBlock)) {
            return;
        }

        BlockPos belowPos = itemPos.func_177977_b();
        if (world.func_180495_p(belowPos).func_177230_c() != Blocks.field_150424_aL) {
            return;
        }

        world.func_180501_a(itemPos, SpiritualHotSpringBlock.block.func_176223_P(), 3);

        // Untracked right away so later ticks do not revisit the removed entity.
        itemEntity.func_70106_y();
        droppedItems.remove(itemEntity);

        if (world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) world;
            // Particles are centred on the converted block by adding 0.5 to each coordinate.
            serverWorld.func_195598_a(BalanceParticle.particle,
                    itemPos.func_177958_n() + 0.5,
                    itemPos.func_177956_o() + 0.5,
                    itemPos.func_177952_p() + 0.5,
                    10, 0.5, 0.5, 0.5, 0.1);
        }
    }
}
