// Stand-in for Minecraft's AdvancementProgress: whether a player has made an advancement.
package net.minecraft.advancements;

public class AdvancementProgress {
    public boolean done;

    /** isDone */
    public boolean func_192105_a() {
        return done;
    }
}
