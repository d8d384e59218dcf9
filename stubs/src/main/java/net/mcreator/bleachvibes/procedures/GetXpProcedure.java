// Stand-in for the host mod's XP procedure: adds "amount" XP to "entity", which levels up each
// time its XP passes round(LVL * (10 + floor(LVL / 8))), keeping the rest.
package net.mcreator.bleachvibes.procedures;

import java.util.Map;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.entity.Entity;

public class GetXpProcedure {
    public static void executeProcedure(Map<String, Object> dependencies) {
        Entity entity = (Entity) dependencies.get("entity");
        double amount = ((Number) dependencies.get("amount")).doubleValue();
        entity.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            vars.XP += amount;
            double threshold;
            while (vars.XP > (threshold = Math.round(vars.LVL * (10 + Math.floor(vars.LVL / 8))))) {
                vars.XP -= threshold;
                vars.LVL += 1;
            }
            vars.syncPlayerVariables(entity);
        });
    }
}
