// Stand-in for Minecraft's Effect. The host applies each active effect of a player every tick.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    /** performEffect: regeneration heals 1 each time; an effect of its own does nothing */
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (this == Effects.field_76428_l) {
            entity.func_70691_i(1.0F);
        }
    }

    /** isInstant */
    public boolean func_76403_b() {
        return false;
    }
}
