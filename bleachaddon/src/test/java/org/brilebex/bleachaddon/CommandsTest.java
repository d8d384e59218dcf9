/*
 * Checks the /bva and /add_reishi commands end to end through the shared console Host. A line is
 * typed as a player ("Name /cmd") or as the server ("/cmd"), run returns the printed chat, and
 * vars reads a player's variables directly. The console and its players persist across tests, so
 * each test logs in names of its own. A ":n" after a login name sets that player's op level, as
 * the Quin and Rex test relies on.
 */
package org.brilebex.bleachaddon;

import static org.brilebex.bleachaddon.Host.run;
import static org.brilebex.bleachaddon.Host.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.bleachvibes.BleachVibesModVariables;

class CommandsTest {
    /**
     * Each line must appear followed by a line separator, so text that goes on past it fails, such
     * as "set to 150 (was 50)" for "set to 150". Line order is not checked.
     */
    private static void assertPrinted(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line + System.lineSeparator()), () -> "missing \"" + line + "\" in\n" + output);
        }
    }

    @Test
    void bvaAnswers() {
        // Ann has op level 0, so plain /bva is open to everyone, and it still answers after
        // /reload.
        assertPrinted(run("login Ann:0", "Ann /bva"), "[Ann] BVA command works!");
        assertPrinted(run("/reload", "Ann /bva"), "[Ann] BVA command works!");
    }

    @Test
    void addReishiTopLevelShiftsMaxAndCurrent() {
        run("login Ben", "login Bea");
        // The amount prints as 120.0 because it is a double. Ben's max_reishi staying at 0 shows
        // that the target got the reishi, not the sender.
        assertPrinted(run("Ben /add_reishi Bea 120"), "[Ben] Successfully added 120.0 reishi to Bea");
        assertEquals(120, vars("Bea").max_reishi);
        assertEquals(120, vars("Bea").reishi);
        assertEquals(0, vars("Ben").max_reishi);
    }

    @Test
    void bvaAddReishiReportsSuccess() {
        run("login Cal");
        assertPrinted(run("/bva add reishi Cal 50"), "[Server] Successfully added 50.0 reishi to Cal");
        assertEquals(50, vars("Cal").max_reishi);
        assertEquals(50, vars("Cal").reishi);
    }

    @Test
    void addReishiAndPotentialClampAtZero() {
        // Set reishi makes max 30, and reishi is then forced to 80, past the max. Adding -50 gives
        // max 0 and reishi 30 through separate clamps. Potential goes to 20, and 20 - 50 clamps at
        // 0 instead of -30.
        run("login Dan", "/bva set reishi Dan 30");
        vars("Dan").reishi = 80;
        run("/bva add reishi Dan -50", "/bva add potential Dan 20", "/bva add potential Dan -50");
        assertEquals(0, vars("Dan").max_reishi);
        assertEquals(30, vars("Dan").reishi);
        assertEquals(0, vars("Dan").potencial);
    }

    @Test
    void addXpLevelsUpPastTheThreshold() {
        // Level 1 needs 10 XP, so 15 XP gives level 2 with 5 left over.
        run("login Eve", "/bva add xp Eve 15");
        assertEquals(2, vars("Eve").LVL);
        assertEquals(5, vars("Eve").XP);
    }

    @Test
    void addLevelGivesOneLevelPerPass() {
        // Each level passed adds its threshold plus one. From level 1 that is 11, 21 and 31 XP,
        // each leaving one over, which ends at level 4 with 3 XP.
        run("login Fay", "/bva add level Fay 3");
        assertEquals(4, vars("Fay").LVL);
        assertEquals(3, vars("Fay").XP);
    }

    @Test
    void addLevelFollowsTheThresholdAcrossLevelEight() {
        run("login Gus", "/bva set level Gus 7", "/bva add level Gus 2");
        // 71 XP pass level 7 (70); then 89 XP pass level 8 (8 * (10 + 1) = 88); level 9 needs 99.
        assertEquals(9, vars("Gus").LVL);
        assertEquals(2, vars("Gus").XP);
        // info prints XP against the next level's threshold, 9 * 11 = 99.
        assertTrue(run("Gus /bva info").contains(" | XP: 2.0/99 | "));
    }

    @Test
    void addPotentialShiftsPotential() {
        run("login Hal", "/bva add potential Hal 7.5", "/bva add potential Hal 2");
        assertEquals(9.5, vars("Hal").potencial);
    }

    @Test
    void setReishiLowersCurrentReishiButNeverRaisesIt() {
        // Setting 50 lowers the max to 50 and pulls reishi down from 80 to it. Setting 200
        // afterwards raises only the max.
        run("login Ida", "/bva add reishi Ida 80", "/bva set reishi Ida 50");
        assertEquals(50, vars("Ida").max_reishi);
        assertEquals(50, vars("Ida").reishi);
        run("/bva set reishi Ida 200");
        assertEquals(200, vars("Ida").max_reishi);
        assertEquals(50, vars("Ida").reishi);
    }

    @Test
    void setXpSetsXp() {
        run("login Jon", "/bva set xp Jon 42");
        assertEquals(42, vars("Jon").XP);
    }

    @Test
    void setLevelSetsLevelAndResetsXp() {
        run("login Kim", "/bva set xp Kim 6", "/bva set level Kim 12");
        assertEquals(12, vars("Kim").LVL);
        assertEquals(0, vars("Kim").XP);
    }

    @Test
    void setPotentialSetsPotential() {
        run("login Lea", "/bva add potential Lea 40", "/bva set potential Lea 3");
        assertEquals(3, vars("Lea").potencial);
    }

    @Test
    void infoShowsTheTargetOrTheSender() {
        run("login Max", "login Mia", "/bva add reishi Mia 25");
        // The reply goes to the sender Max even when it describes Mia. From the server with no
        // target there is no player to show.
        String output = run("Max /bva info Mia");
        assertTrue(output.startsWith("[Max] ===== Player Info: Mia ===== | "), output);
        assertTrue(output.contains(" | Reishi: 25.0/25.0 | "), output);
        assertTrue(run("Max /bva info").startsWith("[Max] ===== Player Info: Max ====="));
        assertPrinted(run("/bva info"), "[Server] ERROR: A player is required to run this command here");
    }

    @Test
    void limitReishiShowsSetsAndResetsTheLimit() {
        // Ned has op level 0, so limit_reishi is open to every player. With no argument it reports
        // the limit, the capacity and the usage.
        run("login Ned:0", "/bva add reishi Ned 100");
        assertPrinted(run("Ned /bva limit_reishi"), "[Ned] Your reishi reishi limit is: Disabled (No limit)",
                "[Ned] Your max reishi capacity: 100 (Current: 100/100)",
                "[Ned] Usage: /bva limit_reishi <limit> (minimum 1) or /bva limit_reishi reset");
        assertPrinted(run("Ned /bva limit_reishi 50"), "[Ned] Reishi limit set to 50 (previously disabled)",
                "[Ned] Your max reishi capacity: 100 (Current: 100/100)");
        // z_el holds the limit, and 0 means disabled.
        assertEquals(50, vars("Ned").z_el);
        // Setting the limit takes its first step of 0.2 * (floor(50 / 1000) + 1) at once.
        assertEquals(99.8, vars("Ned").reishi, 1e-9);
        assertPrinted(run("Ned /bva limit_reishi"), "[Ned] Your reishi reishi limit is: 50",
                "[Ned] Status: Reishi is above limit (reishi effect active)");
        assertPrinted(run("Ned /bva limit_reishi 150"), "[Ned] Reishi limit set to 150 (was 50)",
                "[Ned] Note: Limit is higher than your max reishi capacity!");
        // Setting the same value again prints no "(was ...)" part.
        assertPrinted(run("Ned /bva limit_reishi 150"), "[Ned] Reishi limit set to 150");
        assertPrinted(run("Ned /bva limit_reishi"), "[Ned] Status: Reishi is within limit");
        assertPrinted(run("Ned /bva limit_reishi reset"), "[Ned] Reishi limit disabled! (was 150)");
        assertEquals(0, vars("Ned").z_el);
        assertPrinted(run("Ned /bva limit_reishi reset"), "[Ned] Reishi limit was already disabled");
    }

    @Test
    void restoreReishiRefillsToMax() {
        run("login Oli", "/bva add reishi Oli 300");
        vars("Oli").reishi = 10;
        assertPrinted(run("/bva restore_reishi Oli"), "[Server] Reishi restored for Oli");
        assertEquals(300, vars("Oli").reishi);
    }

    @Test
    void argumentsBelowTheirMinimumOrNotNumbersAreRefused() {
        run("login Pam");
        // Each argument has its own minimum: 0.0 for set reishi, 0 for add level and 1.0 for
        // limit_reishi. add xp reads a double, so a word fails and the error quotes the input up
        // to that point.
        assertPrinted(run("/bva set reishi Pam -1"), "[Server] ERROR: Double must not be less than 0.0, found -1.0");
        assertPrinted(run("/bva add level Pam -2"), "[Server] ERROR: Integer must not be less than 0, found -2");
        assertPrinted(run("Pam /bva limit_reishi 0.5"), "[Pam] ERROR: Double must not be less than 1.0, found 0.5");
        assertPrinted(run("/bva add xp Pam lots"), "[Server] ERROR: Expected double", "[Server] ERROR: ...dd xp Pam lots<--[HERE]");
        // None of the refused commands changed anything. max_reishi is compared with a fresh
        // PlayerVariables default.
        assertEquals(new BleachVibesModVariables.PlayerVariables().max_reishi, vars("Pam").max_reishi);
        assertEquals(1, vars("Pam").LVL);
        assertEquals(0, vars("Pam").z_el);
    }

    @Test
    void aMissingTargetIsReported() {
        assertPrinted(run("/bva add reishi Nobody 5"), "[Server] ERROR: No player was found");
        // From the server, @s matches no player and gives the same error as an unknown name.
        assertPrinted(run("/add_reishi @s 5"), "[Server] ERROR: No player was found");
    }

    @Test
    void commandsNeedTheirOpLevel() {
        run("login Quin:0", "login Rex:1");
        // At level 0 the bva literal is reachable but add and info are not, so the error is about
        // the argument. add_reishi needs level 1 and is unknown outright, while Rex at level 1
        // succeeds.
        assertPrinted(run("Quin /bva add reishi Quin 5"), "[Quin] ERROR: Incorrect argument for command");
        assertPrinted(run("Quin /add_reishi Quin 5"), "[Quin] ERROR: Unknown or incomplete command, see below for error");
        assertPrinted(run("Quin /bva info"), "[Quin] ERROR: Incorrect argument for command");
        assertEquals(0, vars("Quin").max_reishi);
        assertFalse(run("Rex /add_reishi @s 5").contains("ERROR"));
        assertEquals(5, vars("Rex").max_reishi);
    }
}
