// Stand-in for Minecraft's Commands: the server's dispatcher with the vanilla advancement and reload commands,
// Forge's RegisterCommandsEvent, and handleCommand reporting errors as the game does.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // Only the advancement grant-only branch and the reload command exist in this stub, unlike
        // the game, which registers all its commands. Targets here resolve to a single player,
        // whereas the game's advancement command accepts several. Advancement ids get no
        // validation or suggestions.
        dispatcher.register(func_197057_a("advancement").requires(source -> source.func_197034_c(2))
                .then(func_197057_a("grant")
                        .then(func_197056_a("targets", EntityArgument.func_197096_c())
                                .then(func_197057_a("only")
                                        .then(func_197056_a("advancement", (ArgumentType<ResourceLocation>) ResourceLocation::new)
                                                .executes(Commands::grantOnly))))));
        dispatcher.register(func_197057_a("reload").requires(source -> source.func_197034_c(2)).executes(context -> {
            context.getSource().func_197030_a(new StringTextComponent("Reloading!"), true);
            context.getSource().server.reload();
            return 0;
        }));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private static int grantOnly(CommandContext<CommandSource> context) throws CommandSyntaxException {
        ServerPlayerEntity player = EntityArgument.func_197089_d(context, "targets");
        ResourceLocation id = context.getArgument("advancement", ResourceLocation.class);
        Advancement advancement = context.getSource().server.func_191949_aK().func_192778_a(id);
        if (advancement == null) {
            throw new CommandSyntaxException("Unknown advancement: " + id);
        }
        AdvancementProgress progress = player.func_192039_O().func_192747_a(advancement);
        String name = player.func_146103_bH().getName();
        if (progress.func_192105_a()) {
            throw new CommandSyntaxException("Couldn't grant advancement [" + id + "] to " + name + " as they already have it");
        }
        progress.done = true;
        context.getSource().func_197030_a(new StringTextComponent("Granted the advancement [" + id + "] to " + name), true);
        return 1;
    }

    /** literal */
    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /** handleCommand: a failure is sent to the source, with the place in the line where it arose */
    public int func_197059_a(CommandSource source, String command) {
        command = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
            if (e.input != null) {
                int cursor = Math.min(e.input.length(), e.cursor);
                source.func_197021_a(new StringTextComponent((cursor > 10 ? "..." : "")
                        + e.input.substring(Math.max(0, cursor - 10)) + "<--[HERE]"));
            }
        } catch (RuntimeException e) {
            source.func_197021_a(new StringTextComponent("An unexpected error occurred trying to execute that command"));
            e.printStackTrace();
        }
        return 0;
    }
}
