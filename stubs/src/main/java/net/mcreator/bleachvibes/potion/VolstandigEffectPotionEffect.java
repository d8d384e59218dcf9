// Stand-in for the host mod's Volstandig effect.
package net.mcreator.bleachvibes.potion;

import net.minecraft.potion.Effect;
import net.minecraftforge.registries.ForgeRegistries;

public class VolstandigEffectPotionEffect {
    public static final Effect potion = ForgeRegistries.POTIONS.register(new Effect().setRegistryName("bleach_vibes", "volstandig_effect"));
}
