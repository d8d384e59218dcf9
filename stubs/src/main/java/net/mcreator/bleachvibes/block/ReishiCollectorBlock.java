// Stand-in for the host mod's reishi_collector block.
package net.mcreator.bleachvibes.block;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class ReishiCollectorBlock {
    public static final Block block = ForgeRegistries.BLOCKS.register(new Block(true).setRegistryName("bleach_vibes", "reishi_collector"));
}
