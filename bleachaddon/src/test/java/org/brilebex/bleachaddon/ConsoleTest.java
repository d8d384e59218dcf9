/*
 * Checks that the add-on loads into the console host and that bad lines print errors without
 * stopping the run.
 */
package org.brilebex.bleachaddon;

import static org.brilebex.bleachaddon.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.brilebex.bleachaddon.particles.BalanceParticle;
import org.junit.jupiter.api.Test;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class ConsoleTest {
    @Test
    void theAddOnLoadsAndWrongLinesPrintErrors() {
        // Running no lines still forces Host's static setup, so the registry is filled before it
        // is read.
        Host.run();
        assertSame(BalanceParticle.particle, ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("bleachaddon", "balance")));
        String newline = System.lineSeparator();
        // A line from a player who is not online fails in the host itself, under [host], and the
        // next line still runs.
        assertEquals("[all] Sam joined the game" + newline
                + "[Sam] ERROR: Incorrect argument for command" + newline + "[Sam] ERROR: bva nothing<--[HERE]" + newline
                + "[host] ERROR: java.lang.IllegalArgumentException: No player Nobody is online" + newline
                + "[Sam] BVA command works!" + newline,
                run("login Sam", "Sam /bva nothing", "Nobody /bva", "Sam /bva"));
    }
}
