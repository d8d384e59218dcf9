// Stand-in for Forge's registry: things by their registry names.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    /**
     * Duplicate names overwrite silently here; Forge rejects duplicates.
     */
    public <T extends V> T register(T value) {
        entries.put(value.getRegistryName(), value);
        return value;
    }

    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
