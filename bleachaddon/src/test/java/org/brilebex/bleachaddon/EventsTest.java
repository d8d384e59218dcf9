/*
 * Checks the add-on's tick and interaction handlers through the console Host. It covers the
 * per-tick drain toward a reishi limit, one-time reishi advancements, and turning water over
 * netherrack into a spiritual hot spring when concentrated reishi lands in it. It also covers
 * charging reishi collectors by right-click. Time moves with "tick n", and "block x y z id" sets a
 * block.
 */
package org.brilebex.bleachaddon;

import static org.brilebex.bleachaddon.Host.run;
import static org.brilebex.bleachaddon.Host.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EventsTest {
    @Test
    void reishiAboveTheLimitDrainsEachTickDownToTheLimit() {
        // Abe gets the same reishi but no limit, so he is the control that must not drain.
        run("login Ada", "login Abe", "/bva add reishi Ada 1200", "/bva add reishi Abe 1200", "Ada /bva limit_reishi 1000");
        // The value is read after the command, because setting a limit already takes the first
        // drain step.
        double afterCommand = vars("Ada").reishi;
        run("tick 1");
        // 0.2 * (floor(1200 / 500) + 1) * (10 / 10) a tick
        assertEquals(afterCommand - 0.6, vars("Ada").reishi, 1e-9);
        // At 0.6 a tick, the 200 above the limit takes about 334 ticks, so 400 is enough. The
        // exact 1000 shows the drain stops at the limit without passing it.
        run("tick 400");
        assertEquals(1000, vars("Ada").reishi);
        assertEquals(1200, vars("Abe").reishi);
    }

    @Test
    void reishiAdvancementsAreGrantedOnceForEachThresholdReached() {
        // 60000 crosses the 25k and 50k thresholds only.
        run("login Bo", "/bva add reishi Bo 60000");
        String output = run("tick 100");
        assertTrue(output.contains("[Server] Granted the advancement [bleachaddon:25k_reishi] to Bo"), output);
        assertTrue(output.contains("[Server] Granted the advancement [bleachaddon:50k_reishi] to Bo"), output);
        assertFalse(output.contains("75k_reishi to Bo"), output);
        // Later ticks and a fresh login grant nothing again, so the grant record outlives the
        // session.
        assertFalse(run("tick 100").contains("to Bo"));
        assertFalse(run("logout Bo", "login Bo", "tick 100").contains("to Bo"));
        // Raising reishi to 100000 grants 75k and 100k, and 25k is not repeated.
        run("/bva add reishi Bo 40000");
        output = run("tick 100");
        assertTrue(output.contains("[bleachaddon:75k_reishi] to Bo") && output.contains("[bleachaddon:100k_reishi] to Bo"), output);
        assertFalse(output.contains("[bleachaddon:25k_reishi] to Bo"), output);
    }

    @Test
    void concentratedReishiInWaterAboveNetherrackBecomesAHotSpring() {
        run("login Cy", "block 0 63 0 minecraft:netherrack", "block 0 64 0 minecraft:water");
        String output = run("toss Cy bleach_vibes:concentrated_reishi 0 64 0", "tick 3");
        assertTrue(output.contains("[particle] bleachaddon:balance x10 at 0.5 64.5 0.5"), output);
        assertTrue(run("block 0 64 0").contains("bleach_vibes:spiritual_hot_spring"));
    }

    @Test
    void onlyConcentratedReishiOverNetherrackWithinTheWindowMakesAHotSpring() {
        // These are controls. A diamond at 2 is the wrong item, the reishi at 4 sits over stone,
        // and 6 and 8 have no water yet.
        run("login Di", "block 2 63 0 minecraft:netherrack", "block 2 64 0 minecraft:water",
                "block 4 63 0 minecraft:stone", "block 4 64 0 minecraft:water", "block 6 63 0 minecraft:netherrack",
                "block 8 63 0 minecraft:netherrack");
        // The item at 8 is tossed two ticks after the one at 6, so its window ends two ticks
        // later.
        run("toss Di minecraft:diamond 2 64 0", "toss Di bleach_vibes:concentrated_reishi 4 64 0",
                "toss Di bleach_vibes:concentrated_reishi 6 64 0", "tick 2", "toss Di bleach_vibes:concentrated_reishi 8 64 0");
        // The items at 6 and 8 lie in air until water is placed. Items are checked every third
        // tick up to their 200th: the one at 6 has had its last check by then, the one at 8 not.
        run("tick 196", "block 6 64 0 minecraft:water", "block 8 64 0 minecraft:water", "tick 3");
        String newline = System.lineSeparator();
        assertEquals("[block] 2 64 0 minecraft:water" + newline + "[block] 4 64 0 minecraft:water" + newline
                + "[block] 6 64 0 minecraft:water" + newline + "[block] 8 64 0 bleach_vibes:spiritual_hot_spring" + newline,
                run("block 2 64 0", "block 4 64 0", "block 6 64 0", "block 8 64 0"));
    }

    @Test
    void rightClickChargesTheColumnFromTheBottom() {
        run("login Eli", "block 10 64 0 bleach_vibes:reishi_collector", "block 10 65 0 bleach_vibes:advanced_reishi_collector",
                "/bva add reishi Eli 1100");
        // Clicking the upper block is cancelled, and it charges the collector below as well.
        assertTrue(run("use Eli 10 65 0").contains("[use] Eli right-clicked 10 65 0: cancelled"));
        assertTrue(run("block 10 64 0", "block 10 65 0").equals("[block] 10 64 0 bleach_vibes:reishi_collector {charged=300.0}"
                + System.lineSeparator() + "[block] 10 65 0 bleach_vibes:advanced_reishi_collector {charged=200.0}" + System.lineSeparator()));
        assertEquals(100, vars("Eli").reishi);
    }

    @Test
    void chargingStopsWhenReishiRunsOutAndSkipsChargedCollectors() {
        run("login Flo", "block 12 64 0 bleach_vibes:reishi_collector", "block 12 65 0 bleach_vibes:reishi_collector",
                "block 12 66 0 bleach_vibes:reishi_collector", "/bva add reishi Flo 1200", "use Flo 12 66 0");
        // Each collector costs 500, as the later steps show, so 1200 charges the bottom two and
        // leaves 200, too little for the top.
        assertEquals(200, vars("Flo").reishi);
        assertFalse(run("block 12 66 0").contains("charged"));
        // With nothing affordable, the click is not cancelled and goes on to the block.
        assertTrue(run("use Flo 12 64 0").contains(": passed on to the block"));
        run("/bva add reishi Flo 400");
        // With 600 reishi, the two charged collectors are skipped and the top one takes 500,
        // leaving 100.
        assertTrue(run("use Flo 12 64 0").contains(": cancelled"));
        assertTrue(run("block 12 66 0").contains("{charged=300.0}"));
        assertEquals(100, vars("Flo").reishi);
        run("block 12 67 0 bleach_vibes:reishi_collector", "/bva add reishi Flo 400");
        // Sneaking with a diamond in hand passes the click on and spends nothing. Sneaking
        // empty-handed still charges and uses all 500.
        assertTrue(run("use Flo 12 67 0 minecraft:diamond sneak").contains(": passed on to the block"));
        assertEquals(500, vars("Flo").reishi);
        assertTrue(run("use Flo 12 67 0 sneak").contains(": cancelled"));
        assertEquals(0, vars("Flo").reishi);
    }
}
