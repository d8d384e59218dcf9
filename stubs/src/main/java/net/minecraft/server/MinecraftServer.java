// Stand-in for Minecraft's MinecraftServer: one world, the players online, the commands and
// advancements; every message that reaches a player or the console is printed on one line.
package net.minecraft.server;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
    public final ServerWorld world = new ServerWorld(this);
    public final Map<String, ServerPlayerEntity> players = new LinkedHashMap<>();
    private final PrintStream out;
    private final AdvancementManager advancementManager = new AdvancementManager();
    private Commands commands = new Commands();

    public MinecraftServer(PrintStream out) {
        this.out = out;
    }

    /** Prints one message with its receiver, without colour codes and line breaks. */
    public void print(String receiver, String message) {
        out.println("[" + receiver + "] " + message.replaceAll("§.", "").trim().replaceAll("\\s*\n\\s*", " | "));
    }

    /** getCommandManager */
    public Commands func_195571_aL() {
        return commands;
    }

    /** Reloads the data packs, which builds the command manager anew, as the game does. */
    public void reload() {
        commands = new Commands();
    }

    /** getCommandSource: the server console, op level 4 */
    public CommandSource func_195573_aM() {
        return new CommandSource(this, null, 4);
    }

    /** getAdvancementManager */
    public AdvancementManager func_191949_aK() {
        return advancementManager;
    }
}
