// Stand-in for Minecraft's Effect. The host applies each active effect of a player every tick.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    /** performEffect: an effect of its own does nothing each tick */
    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    /** isInstant */
    public boolean func_76403_b() {
        return false;
    }
}
