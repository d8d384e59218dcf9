/*
 * Checks behaviour that the add-on changes inside the bleach_vibes mod, through the console Host.
 * It covers reishi pressure pausing while a limit is set, Volstandig healing players, vanilla
 * effects and mobs keeping their behaviour, chat words being ignored, and the range of rolled
 * zanpakuto types.
 */
package org.brilebex.bleachaddon;

import static org.brilebex.bleachaddon.Host.run;
import static org.brilebex.bleachaddon.Host.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.bleachvibes.potion.VolstandigEffectPotionEffect;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;

class MixinsTest {
    @Test
    void reishiPressureIsSkippedWhileALimitIsSet() {
        run("login Gia");
        assertTrue(run("tick 20").contains("[bleach_vibes] reishi pressure of Gia"));
        run("Gia /bva limit_reishi 10");
        assertFalse(run("tick 20").contains("of Gia"));
        // A negative z_el also pauses the pressure, and only a reset back to 0 brings it back.
        vars("Gia").z_el = -5;
        assertFalse(run("tick 20").contains("of Gia"));
        run("Gia /bva limit_reishi reset");
        assertTrue(run("tick 20").contains("of Gia"));
    }

    @Test
    void volstandigHealsOncePerSecond() {
        // Health stays at 5 for 19 ticks and then rises by 2 on each 20th tick.
        run("login Hu", "health Hu 5", "effect Hu bleach_vibes:volstandig_effect 2 100", "tick 19");
        assertTrue(run("health Hu").contains("[health] Hu 5.0"));
        run("tick 1");
        assertTrue(run("health Hu").contains("[health] Hu 7.0"));
        run("tick 20");
        assertTrue(run("health Hu").contains("[health] Hu 9.0"));
    }

    @Test
    void otherEffectsAndEntitiesKeepTheirOwnBehaviour() {
        // Regeneration still heals the player, from 5 to 8 in three ticks.
        run("login Hal", "health Hal 5", "effect Hal minecraft:regeneration 0 3", "tick 3");
        assertTrue(run("health Hal").contains("[health] Hal 8.0"));
        // A mob that is not a player gains nothing from Volstandig.
        LivingEntity mob = new LivingEntity(Host.CONSOLE.server.world, new BlockPos(0, 64, 0));
        mob.health = 5;
        mob.effects.put(VolstandigEffectPotionEffect.potion, new int[] {0, 40});
        mob.tick();
        assertEquals(5, mob.health);
    }

    @Test
    void theHostModsChatWordsNeverMatch() {
        run("login Io", "Io shikai", "Io bankai");
        assertFalse(vars("Io").shikai || vars("Io").bankai);
    }

    @Test
    void zanpakutoTypesIncludeTheSpecialTypes() {
        Set<Double> allowed = new HashSet<>(Arrays.asList(55.0, 66.0, 77.0, 78.0, 79.0, 80.0, 81.0, 82.0));
        int special = 0;
        // 200 logins give enough random rolls to expect at least one special type. Each logout
        // keeps players from piling up, so the tick afterwards prints nothing about them.
        for (int i = 0; i < 200; i++) {
            run("login Zed" + i);
            double type = vars("Zed" + i).zanpakuto_type;
            assertTrue(type >= 1 && type <= 25 || allowed.contains(type), "type " + type);
            special += type > 25 ? 1 : 0;
            run("logout Zed" + i);
        }
        assertTrue(special > 0);
        assertEquals(0, run("tick 1").split("Zed").length - 1);
    }
}
