// Stand-in for Minecraft's Items: a vanilla item to hold or toss.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_151045_i = ForgeRegistries.ITEMS.register(new Item().setRegistryName("minecraft", "diamond"));
}
