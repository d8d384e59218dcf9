// Stand-in for the host mod's reishi pressure procedure, run for each player once a second; it
// reports that it ran.
package net.mcreator.bleachvibes.procedures;

import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;

public class ReishiPressureProcedure {
    public static void executeProcedure(Map<String, Object> dependencies) {
        PlayerEntity entity = (PlayerEntity) dependencies.get("entity");
        entity.func_184102_h().print("bleach_vibes", "reishi pressure of " + entity.func_146103_bH().getName());
    }
}
