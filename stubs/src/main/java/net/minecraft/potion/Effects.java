// Stand-in for Minecraft's Effects: the vanilla effects the console can give.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    /** regeneration */
    public static final Effect field_76428_l = ForgeRegistries.POTIONS.register(new Effect().setRegistryName("minecraft", "regeneration"));
}
