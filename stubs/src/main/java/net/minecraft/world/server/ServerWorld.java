// Stand-in for Minecraft's ServerWorld: the server's world, which sends particles to its players.
package net.minecraft.world.server;

import net.minecraft.particles.ParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public final MinecraftServer server;

    public ServerWorld(MinecraftServer server) {
        this.server = server;
    }

    /** spawnParticle: reported as sent; returns the number of players it reached */
    public int func_195598_a(ParticleType<?> type, double x, double y, double z, int count,
                             double xOffset, double yOffset, double zOffset, double speed) {
        server.print("particle", type.getRegistryName() + " x" + count + " at " + x + " " + y + " " + z);
        return server.players.size();
    }
}
