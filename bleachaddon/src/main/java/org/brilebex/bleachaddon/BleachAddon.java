package org.brilebex.bleachaddon;

import net.minecraftforge.fml.common.Mod;

/**
 * The add-on's entry point. Its commands, events and particle register through their own
 * {@code @Mod.EventBusSubscriber} classes, and its mixins through bleachaddon.mixins.json.
 */
@Mod("bleachaddon")
public class BleachAddon {
}
