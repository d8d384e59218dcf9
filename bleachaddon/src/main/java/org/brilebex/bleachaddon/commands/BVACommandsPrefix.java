/*
 * Builds the root "bva" command and attaches the add, set, info and other subcommand nodes that
 * the sibling command classes return from register. Permissions are layered: bva on its own needs
 * level 0, while the add and set nodes need level 1, and that check covers every child mounted
 * beneath them.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static registerCommands handler with the Forge event bus.
 */
@Mod.EventBusSubscriber
public class BVACommandsPrefix {
	static {
		// Printed once when the class is initialized, which shows in the log whether the
		// subscriber was loaded at all.
		System.out.println("[BVACommand] Class loaded!");
	}

	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		System.out.println("[BVACommand] Registering commands via RegisterCommandsEvent");
		// The whole "bva" tree is registered into each dispatcher the server builds, at start and on every reload.
		CommandDispatcher<CommandSource> dispatcher = event.getDispatcher();

		dispatcher.register(Commands.func_197057_a("bva").requires((cs) -> cs.func_197034_c(0))
				.executes((context) -> {
					// A bare /bva reaches this handler. The reply is sent without logging, so only
					// the caller sees it.
					context.getSource().func_197030_a(new StringTextComponent("BVA command works!"), false);
					return 1;
				}).then(Commands.func_197057_a("add").requires((cs) -> cs.func_197034_c(1))
						.then(AddReishiCommand.register())
						.then(AddXPCommand.register())
						.then(AddLevelCommand.register())
						.then(AddPotentialCommand.register()))
				.then(Commands.func_197057_a("set").requires((cs) -> cs.func_197034_c(1))
						.then(SetReishiCommand.register())
						.then(SetXPCommand.register())
						.then(SetLevelCommand.register())
						.then(SetPotentialCommand.register()))
				.then(InfoCommand.register())
				.then(LimitReishiCommand.register())
				.then(RestoreReishiCommand.register()));
	}
}
