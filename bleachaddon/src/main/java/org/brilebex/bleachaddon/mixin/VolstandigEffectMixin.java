package org.brilebex.bleachaddon.mixin;

import net.mcreator.bleachvibes.potion.VolstandigEffectPotionEffect;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Effect.class)
public abstract class VolstandigEffectMixin {

    @Shadow
    public abstract boolean func_76403_b();

    /**
     * This overwrite replaces the method for every Effect, and only
     * VolstandigEffectPotionEffect.potion is given behavior here.
     */
    @Overwrite
    public void func_76394_a(LivingEntity entity, int amplifier) {
        Effect effect = (Effect) (Object) this;
        if (effect == VolstandigEffectPotionEffect.potion) {
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity) entity;
                World world = player.field_70170_p;
                // Heals players once per second on the server
                if (!world.field_72995_K && player.field_70173_aa % 20 == 0) {
                    // The heal is 1 + 0.5 per amplifier level, so amplifier 2 heals 2.0 each time.
                    player.func_70691_i(1.0F + (float) amplifier * 0.5F);
                }
            } else {
                this.func_76394_a(entity, amplifier);
            }
        }
    }
}
