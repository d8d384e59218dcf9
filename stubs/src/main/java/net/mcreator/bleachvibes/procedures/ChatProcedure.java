// Stand-in for the host mod's chat procedure, run on each chat line: a line that is one of its chat
// words ("shikai", "bankai") releases that form for the player who said it.
package net.mcreator.bleachvibes.procedures;

import java.util.Map;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

public class ChatProcedure {
    public static void executeProcedure(Map<String, Object> dependencies) {
        PlayerEntity entity = (PlayerEntity) dependencies.get("entity");
        String text = ((ITextComponent) dependencies.get("text")).getString();
        BleachVibesModVariables.PlayerVariables vars = entity.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new BleachVibesModVariables.PlayerVariables());
        if (text.equals("shikai")) {
            vars.shikai = true;
        } else if (text.equals("bankai")) {
            vars.bankai = true;
        } else {
            return;
        }
        vars.syncPlayerVariables(entity);
        entity.func_184102_h().print("bleach_vibes", entity.func_146103_bH().getName() + " released " + text);
    }
}
