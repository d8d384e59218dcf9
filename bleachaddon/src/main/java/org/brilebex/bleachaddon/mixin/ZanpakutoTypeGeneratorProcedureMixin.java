/*
 * Replaces the first MathHelper.nextInt call in the target procedure's executeProcedure with a
 * draw from a fixed 33-value table.
 */
package org.brilebex.bleachaddon.mixin;

import java.util.Random;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.mcreator.bleachvibes.procedures.ZanpakutoTypeGeneratorProcedure")
public class ZanpakutoTypeGeneratorProcedureMixin {
    @Redirect(method = "executeProcedure", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/util/math/MathHelper;nextInt(Ljava/util/Random;II)I",
            ordinal = 0),
            remap = false)
    private static int redirectRandomRange(Random random, int min, int max) {
        // Pick uniformly from 1-25 plus the special type numbers below
        int[] possibleValues = new int[33];
        for (int i = 0; i < 25; i++) {
            possibleValues[i] = i + 1;
        }
        // Add the additional type numbers
        int[] specials = {55, 66, 77, 78, 79, 80, 81, 82};
        // Specials fill indices 25 to 32, exactly filling the 33-slot array.
        for (int i = 0; i < specials.length; i++) {
            possibleValues[25 + i] = specials[i];
        }
        // Each entry has probability 1/33; for example, nextInt returning 25 yields 55.
        return possibleValues[random.nextInt(possibleValues.length)];
    }
}
