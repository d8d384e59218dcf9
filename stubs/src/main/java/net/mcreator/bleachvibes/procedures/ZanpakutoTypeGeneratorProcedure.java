// Stand-in for the host mod's zanpakuto type procedure, run when a player without a zanpakuto type
// logs in: it draws a type from 1 to 25.
package net.mcreator.bleachvibes.procedures;

import java.util.Map;
import java.util.Random;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class ZanpakutoTypeGeneratorProcedure {
    public static void executeProcedure(Map<String, Object> dependencies) {
        Entity entity = (Entity) dependencies.get("entity");
        BleachVibesModVariables.PlayerVariables vars = entity.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new BleachVibesModVariables.PlayerVariables());
        vars.zanpakuto_type = MathHelper.nextInt(new Random(), 1, 25);
        vars.syncPlayerVariables(entity);
    }
}
