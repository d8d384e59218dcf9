// Stand-in for Minecraft's Blocks: the vanilla blocks the add-on and the console use.
package net.minecraft.block;

import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new Block(false));
    public static final Block field_150348_b = register("stone", new Block(false));
    public static final Block field_150355_j = register("water", new FlowingFluidBlock());
    public static final Block field_150424_aL = register("netherrack", new Block(false));

    private static Block register(String name, Block block) {
        return ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft", name));
    }
}
