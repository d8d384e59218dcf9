// Stand-in for Minecraft's Entity, with Forge's capabilities.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {
    /** world */
    public World field_70170_p;
    /** ticksExisted */
    public int field_70173_aa;
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    protected UUID uuid = UUID.randomUUID();
    /**
     * The position is fixed when the entity is made, because nothing in this stub moves an entity,
     * unlike the game.
     */
    private final BlockPos position;
    private boolean removed;

    public Entity(World world, BlockPos position) {
        this.field_70170_p = world;
        this.position = position;
    }

    /** getUniqueID */
    public UUID func_110124_au() {
        return uuid;
    }

    /** getServer */
    public MinecraftServer func_184102_h() {
        return ((ServerWorld) field_70170_p).server;
    }

    /** isAlive */
    public boolean func_70089_S() {
        return !removed;
    }

    /** remove */
    public void func_70106_y() {
        removed = true;
    }

    /** getPosition */
    public BlockPos func_233580_cy_() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return LazyOptional.of((T) capabilities.get(capability));
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return getCapability(capability, null);
    }
}
