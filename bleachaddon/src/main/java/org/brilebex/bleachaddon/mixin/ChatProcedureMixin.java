/*
 * Swaps each text read from a chat component inside the target procedure's executeProcedure for a
 * fixed constant, so any check on that text sees the constant and never the message.
 */
package org.brilebex.bleachaddon.mixin;

import net.minecraft.util.text.ITextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.mcreator.bleachvibes.procedures.ChatProcedure")
public class ChatProcedureMixin {
    /**
     * With no ordinal set, every matching getString call is redirected, and the component argument
     * is ignored.
     */
    @Redirect(method = "executeProcedure", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/util/text/ITextComponent;getString()Ljava/lang/String;"),
            remap = false)
    private static String redirectGetString(ITextComponent component) {
        // Return a value that won't match any command string
        return "__NO_MATCH__";
    }
}
