// Stand-in for Minecraft's AdvancementManager: an advancement exists when its JSON file is in a
// data pack on the class path (data/<namespace>/advancements/<path>.json).
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    /** getAdvancement */
    public Advancement func_192778_a(ResourceLocation id) {
        return advancements.computeIfAbsent(id, key -> ClassLoader.getSystemResource(
                "data/" + key.namespace + "/advancements/" + key.path + ".json") == null ? null : new Advancement());
    }
}
