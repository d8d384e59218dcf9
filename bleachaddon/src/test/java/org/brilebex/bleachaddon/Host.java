package org.brilebex.bleachaddon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import host.Console;
import net.mcreator.bleachvibes.BleachVibesModVariables;

/** The console host, started once for all tests, as the README's start command starts it. */
final class Host {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final Console CONSOLE;

    static {
        try {
            CONSOLE = new Console(new PrintStream(OUT, true, "UTF-8"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the lines and returns what they printed. */
    static synchronized String run(String... lines) {
        OUT.reset();
        for (String line : lines) {
            CONSOLE.run(line);
        }
        try {
            return OUT.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static BleachVibesModVariables.PlayerVariables vars(String player) {
        return CONSOLE.server.players.get(player).getCapability(BleachVibesModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null);
    }
}
