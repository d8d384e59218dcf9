// Stand-in for the host mod's reishi regeneration game rule, default 10.
package net.mcreator.bleachvibes.world;

import net.minecraft.world.GameRules;

public class ReishiRegenerationGameRule {
    public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = new GameRules.RuleKey<>("reishiRegeneration", 10);
}
