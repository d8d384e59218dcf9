// Stand-in for Minecraft's CommandSource: who runs a command (a player or the server console) and
// at which permission level; feedback and errors go back to it.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
    public final MinecraftServer server;
    public final ServerPlayerEntity player;
    private final int permissionLevel;

    public CommandSource(MinecraftServer server, ServerPlayerEntity player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    private String receiver() {
        return player == null ? "Server" : player.func_146103_bH().getName();
    }

    /** hasPermissionLevel */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /** asPlayer */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    /** sendFeedback */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        server.print(receiver(), message.getString());
    }

    /** sendErrorMessage */
    public void func_197021_a(ITextComponent message) {
        server.print(receiver(), "ERROR: " + message.getString());
    }
}
