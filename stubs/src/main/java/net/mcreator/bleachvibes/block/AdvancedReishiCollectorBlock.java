// Stand-in for the host mod's advanced_reishi_collector block.
package net.mcreator.bleachvibes.block;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class AdvancedReishiCollectorBlock {
    /**
     * Registered as the class loads, not from a Forge registry event.
     */
    public static final Block block = ForgeRegistries.BLOCKS.register(new Block(true).setRegistryName("bleach_vibes", "advanced_reishi_collector"));
}
