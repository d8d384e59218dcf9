/*
 * Shows an operator a formatted report of a player's stored character data. register builds an
 * "info" node that works either with a target player or with no argument for the caller's own
 * player. Both branches feed executeInfo, which reads the player's capability data and appends one
 * labelled line per field to a single text component, grouped under section headers. The finished
 * component is sent back to the command source as one message.
 */
package org.brilebex.bleachaddon.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.bleachvibes.BleachVibesModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class InfoCommand {

	public static LiteralArgumentBuilder<CommandSource> register() {
		// The node checks permission level 1 itself, because it is mounted directly under bva,
		// which only asks for level 0.
		return Commands.func_197057_a("info")
				.requires((cs) -> cs.func_197034_c(1))
				.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.executes((context) -> executeInfo(context, EntityArgument.func_197089_d(context, "target"))))
				.executes((context) -> executeInfo(context, context.getSource().func_197035_h()));
	}

	private static int executeInfo(CommandContext<CommandSource> context, ServerPlayerEntity target) {
		try {
			// Without the capability, a default PlayerVariables is shown, so the report lists
			// default values instead of failing.
			BleachVibesModVariables.PlayerVariables playerVars = target
					.getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BleachVibesModVariables.PlayerVariables());

			// The root component starts empty, and every line is appended to it as a string so
			// that the whole report goes out as one message.
			StringTextComponent infoMessage = new StringTextComponent("");
			// The § codes are Minecraft formatting codes: §6 gold for the frame, §e yellow for
			// section headers, §f white for labels and §a green for values.
			infoMessage.func_240702_b_("\n§6===== Player Info: " + target.func_200200_C_().getString() + " =====\n");
			
			// Basic Info
			infoMessage.func_240702_b_("\n§e=== Basic Stats ===\n");
			infoMessage.func_240702_b_("§fRace: §a" + playerVars.race + "\n");
			infoMessage.func_240702_b_("§fFaction: §a" + playerVars.faction + "\n");
			
			// Level & Progression
			infoMessage.func_240702_b_("\n§e=== Level & Progression ===\n");
			infoMessage.func_240702_b_("§fLevel: §a" + playerVars.LVL + "\n");
			// The denominator is the level-up threshold, using the same formula as
			// AddLevelCommand. At LVL 16, floor(16 / 8) is 2, so XP is shown against 16 * 12 =
			// 192.
			infoMessage.func_240702_b_("§fXP: §a" + playerVars.XP + "/" + 
					Math.round(playerVars.LVL * (10 + Math.floor(playerVars.LVL / 8.0))) + "\n");
			infoMessage.func_240702_b_("§fSkill Points: §a" + playerVars.skill_points + "\n");
			infoMessage.func_240702_b_("§fPotential: §a" + playerVars.potencial + "\n");
			
			// Reishi Info
			infoMessage.func_240702_b_("\n§e=== Reishi Stats ===\n");
			// Current and maximum reishi share one line, written as current/max.
			infoMessage.func_240702_b_("§fReishi: §a" + playerVars.reishi + "/" + playerVars.max_reishi + "\n");
			infoMessage.func_240702_b_("§fReishi Type: §a" + playerVars.reishi_type + "\n");
			
			// Character Types
			infoMessage.func_240702_b_("\n§e=== Character Types ===\n");
			infoMessage.func_240702_b_("§fShinigami: §a" + playerVars.shinigami + "\n");
			infoMessage.func_240702_b_("§fHollow: §a" + playerVars.hollow + "\n");
			infoMessage.func_240702_b_("§fQuincy: §a" + playerVars.quinci + "\n");
			infoMessage.func_240702_b_("§fFullbringer: §a" + playerVars.fullbringer + "\n");
			infoMessage.func_240702_b_("§fVizard: §a" + playerVars.vizard + "\n");
			
			// Combat Stats
			infoMessage.func_240702_b_("\n§e=== Combat Stats ===\n");
			infoMessage.func_240702_b_("§fPhysics: §a" + playerVars.physics + "\n");
			infoMessage.func_240702_b_("§fDefense: §a" + playerVars.defense + "\n");
			infoMessage.func_240702_b_("§fStamina: §a" + playerVars.stamina + "\n");
			infoMessage.func_240702_b_("§fKido: §a" + playerVars.kido + "\n");
			infoMessage.func_240702_b_("§fEnergy: §a" + playerVars.energy + "\n");
			
			// Zanpakuto Info
			infoMessage.func_240702_b_("\n§e=== Zanpakuto ===\n");
			infoMessage.func_240702_b_("§fName: §a" + playerVars.zanpakuto_name + "\n");
			infoMessage.func_240702_b_("§fType: §a" + playerVars.zanpakuto_type + "\n");
			infoMessage.func_240702_b_("§fShikai: §a" + playerVars.shikai + "\n");
			infoMessage.func_240702_b_("§fBankai: §a" + playerVars.bankai + "\n");
			
			// Special Abilities
			infoMessage.func_240702_b_("\n§e=== Abilities & Transformations ===\n");
			infoMessage.func_240702_b_("§fSoul: §a" + playerVars.soul + "\n");
			infoMessage.func_240702_b_("§fResurrection: §a" + playerVars.resurrection + "\n");
			infoMessage.func_240702_b_("§fSegunda Etapa: §a" + playerVars.segundaEtapa + "\n");
			infoMessage.func_240702_b_("§fRes Type: §a" + playerVars.res_type + "\n");
			infoMessage.func_240702_b_("§fMask: §a" + playerVars.mask + "\n");
			infoMessage.func_240702_b_("§fMask Type: §a" + playerVars.MaskType + "\n");
			infoMessage.func_240702_b_("§fFused: §a" + playerVars.fused + "\n");
			infoMessage.func_240702_b_("§fFullbring Type: §a" + playerVars.fullbring_type + "\n");
			infoMessage.func_240702_b_("§fSchrift: §a" + playerVars.schrift + "\n");
			infoMessage.func_240702_b_("§fSchrift Skill: §a" + playerVars.schrift_skill + "\n");
			
			// Hollow Stats
			infoMessage.func_240702_b_("\n§e=== Hollow Stats ===\n");
			infoMessage.func_240702_b_("§fHollow Control: §a" + playerVars.hollow_control + "\n");
			infoMessage.func_240702_b_("§fHollow Progression: §a" + playerVars.hollow_progression + "\n");
			infoMessage.func_240702_b_("§fHollow Transform: §a" + playerVars.hollow_transform + "\n");
			infoMessage.func_240702_b_("§fLines Type: §a" + playerVars.LinesType + "\n");
			infoMessage.func_240702_b_("§fMouth Type: §a" + playerVars.MounthType + "\n");
			
			// Quest Progress
			infoMessage.func_240702_b_("\n§e=== Quest Progress ===\n");
			infoMessage.func_240702_b_("§fAizen Quest Stage: §a" + playerVars.aizen_quest_stage + "\n");
			infoMessage.func_240702_b_("§fYhwach Quest Progress: §a" + playerVars.YhwachQuestProgress + "\n");
			infoMessage.func_240702_b_("§fShinigami Quest Line: §a" + playerVars.ShinigamiQuestLine + "\n");
			
			// Status Effects
			infoMessage.func_240702_b_("\n§e=== Status Effects ===\n");
			infoMessage.func_240702_b_("§fDrug Boost: §a" + playerVars.DrugBoost + "\n");
			
			// Other
			infoMessage.func_240702_b_("\n§e=== Miscellaneous ===\n");
			infoMessage.func_240702_b_("§fZ Type: §a" + playerVars.z_type + "\n");

			infoMessage.func_240702_b_("\n§6=================================\n");
			// Sent without logging, so only the requester receives the report.
			context.getSource().func_197030_a(infoMessage, false);
			return 1;
		} catch (Exception e) {
			// Any exception thrown while reading fields or building the text replaces the whole
			// report with this error line and returns 0.
			context.getSource().func_197021_a(new StringTextComponent("Failed to get player info: " + e.getMessage()));
			return 0;
		}
	}

}
