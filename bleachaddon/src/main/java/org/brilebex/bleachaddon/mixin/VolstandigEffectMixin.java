package org.brilebex.bleachaddon.mixin;

import net.mcreator.bleachvibes.potion.VolstandigEffectPotionEffect;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Effect.class)
public abstract class VolstandigEffectMixin {

    @Shadow
    public abstract boolean func_76403_b();

    /**
     * Runs before the method of every Effect; only VolstandigEffectPotionEffect.potion on a player
     * is given behavior here, and every other effect and entity goes on to the method itself.
     */
    @Inject(method = "func_76394_a", at = @At("HEAD"), cancellable = true)
    public void healPlayerWithVolstandig(LivingEntity entity, int amplifier, CallbackInfo ci) {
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
                ci.cancel();
            }
        }
    }
}
