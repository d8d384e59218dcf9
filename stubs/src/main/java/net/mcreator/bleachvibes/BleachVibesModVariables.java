// Stand-in for the host mod's player variables: the capability each player holds them under.
package net.mcreator.bleachvibes;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;

public class BleachVibesModVariables {
    /**
     * Built with a public constructor here; Forge hands out capability instances from its own
     * manager instead.
     */
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public String race = "";
        public String faction = "";
        public double LVL = 1;
        public double XP = 0;
        public double skill_points = 0;
        public double potencial = 0;
        public double reishi = 0;
        public double max_reishi = 0;
        public double reishi_type = 0;
        public boolean shinigami = false;
        public boolean hollow = false;
        public boolean quinci = false;
        public boolean fullbringer = false;
        public boolean vizard = false;
        public double physics = 0;
        public double defense = 0;
        public double stamina = 0;
        public double kido = 0;
        public double energy = 0;
        public String zanpakuto_name = "";
        public double zanpakuto_type = 0;
        public boolean shikai = false;
        public boolean bankai = false;
        public boolean soul = false;
        public boolean resurrection = false;
        public boolean segundaEtapa = false;
        public double res_type = 0;
        public boolean mask = false;
        public double MaskType = 0;
        public boolean fused = false;
        public double fullbring_type = 0;
        public double schrift = 0;
        public double schrift_skill = 0;
        public double hollow_control = 0;
        public double hollow_progression = 0;
        public boolean hollow_transform = false;
        public double LinesType = 0;
        public double MounthType = 0;
        public double aizen_quest_stage = 0;
        public double YhwachQuestProgress = 0;
        public double ShinigamiQuestLine = 0;
        public double DrugBoost = 0;
        public double z_type = 0;
        public double z_el = 0;

        /** Sends the variables to the player's client; there are no clients here. */
        public void syncPlayerVariables(Entity entity) {
        }
    }
}
