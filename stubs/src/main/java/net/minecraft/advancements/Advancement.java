// Stand-in for Minecraft's Advancement, one per id that a data pack defines.
package net.minecraft.advancements;

public class Advancement {
}
