// Stand-in for the host mod's main class: its logger, and the item of its own that the add-on names.
package net.mcreator.bleachvibes;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BleachVibesMod {
    public static final Logger LOGGER = LogManager.getLogger(BleachVibesMod.class);

    static {
        ForgeRegistries.ITEMS.register(new Item().setRegistryName("bleach_vibes", "concentrated_reishi"));
    }
}
