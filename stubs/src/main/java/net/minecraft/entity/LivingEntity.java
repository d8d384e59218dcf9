// Stand-in for Minecraft's LivingEntity: health and active effects.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Effect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    public float health = 20;
    /** Each active effect with its amplifier and the ticks left. */
    public final Map<Effect, int[]> effects = new LinkedHashMap<>();

    public LivingEntity(World world, BlockPos position) {
        super(world, position);
    }

    /** heal, up to the maximum health of 20 */
    public void func_70691_i(float amount) {
        health = Math.min(20, health + amount);
    }

    /** One tick of the entity: its age grows and each active effect is applied once. */
    public void tick() {
        field_70173_aa++;
        effects.entrySet().removeIf(entry -> {
            entry.getKey().func_76394_a(this, entry.getValue()[0]);
            return --entry.getValue()[1] <= 0;
        });
    }
}
