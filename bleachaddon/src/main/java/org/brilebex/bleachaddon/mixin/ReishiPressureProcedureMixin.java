/*
 * Runs at the head of ReishiPressureProcedure.executeProcedure and cancels it for any entity whose
 * player capability holds a nonzero z_el. Entities without the capability, or a missing "entity"
 * dependency, let the procedure run unchanged.
 */
package org.brilebex.bleachaddon.mixin;

import java.util.Map;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.mcreator.bleachvibes.procedures.ReishiPressureProcedure;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ReishiPressureProcedure.class)
public abstract class ReishiPressureProcedureMixin {
    // Skips the reishi pressure procedure while an eyepatch limit is set
    @Inject(method = "executeProcedure(Ljava/util/Map;)V", at = @At("HEAD"), cancellable = true, remap = false)
    private static void checkZanpakutoElCondition(Map<String, Object> dependencies, CallbackInfo ci) {
        // With no entity there is nothing to check, so the procedure proceeds.
        if (dependencies.get("entity") != null) {
            Entity entity = (Entity) dependencies.get("entity");

            try {
                LazyOptional<BleachVibesModVariables.PlayerVariables> capability = entity.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null);

                if (capability.isPresent()) {
                    BleachVibesModVariables.PlayerVariables vars = capability.orElse(null);

                    // Any nonzero z_el, negative included, cancels at the head, so none of the
                    // procedure's body runs.
                    if(vars.z_el != 0.0) {
                        ci.cancel();
                    }
                }
            } catch (Exception e) {
                // Exceptions from the capability lookup are printed and the procedure is left
                // uncancelled.
                System.out.println(e);
            }
        }
    }
}
