// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with its op level and
// advancement progress.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    /** server */
    public final MinecraftServer field_71133_b;
    /**
     * The op level is fixed at construction in this stub, whereas the game looks it up in the
     * server's operator list.
     */
    public final int opLevel;
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayerEntity(MinecraftServer server, GameProfile profile, int opLevel) {
        super(server.world, profile);
        this.field_71133_b = server;
        this.opLevel = opLevel;
    }

    /** getServerWorld */
    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    /** getAdvancements */
    public PlayerAdvancements func_192039_O() {
        return advancements;
    }

    /** getCommandSource */
    public CommandSource func_195051_bN() {
        return new CommandSource(field_71133_b, this, opLevel);
    }
}
