// Stand-in for Minecraft's EntityArgument for one player: a name of a player online, or @s.
package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument implements ArgumentType<String> {
    /** player */
    public static EntityArgument func_197096_c() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    /** getPlayer */
    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSource source = context.getSource();
        // Only a player's name or @s resolves in this stub, unlike the game, which also takes
        // selectors such as @p or @a.
        ServerPlayerEntity player = selector.equals("@s") ? source.player : source.server.players.get(selector);
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }
}
