// Stand-in for the host mod's spiritual_hot_spring block.
package net.mcreator.bleachvibes.block;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class SpiritualHotSpringBlock {
    public static final Block block = ForgeRegistries.BLOCKS.register(new Block(false).setRegistryName("bleach_vibes", "spiritual_hot_spring"));
}
