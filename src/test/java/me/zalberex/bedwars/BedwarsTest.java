/*
 * Drives the plugin through the stub server's console and checks what it prints. Each test starts
 * a fresh server, then expect types console lines and asserts that given fragments appear in
 * order. The three tests cover arena listing, joining and leaving, the countdown and capacity
 * rules, and a full game from dealing teams to a win.
 */
package me.zalberex.bedwars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BedwarsTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void startServer() throws Exception {
        // Captures standard output, where the stubs print messages, teleports and block changes.
        System.setOut(new PrintStream(out, true));
        // Rebuilds all stub state and reloads the plugin, so each test begins with no players,
        // listeners or tasks.
        Bukkit.start();
    }

    // Types the lines and checks that the parts are printed in order
    private void expect(String lines, String... parts) {
        // Clears earlier output, so only what these lines print is searched.
        out.reset();
        lines.lines().forEach(Bukkit::console);
        int at = 0;
        for(String part : parts) {
            // Searches from just past the last match, so parts must appear in the given order; a
            // miss gives -1 + 1 = 0 and fails the assert.
            at = out.toString().indexOf(part, at) + 1;
            assertTrue(at > 0, part + " is missing in:\n" + out);
        }
    }

    @Test
    void listJoinAndLeave() throws Exception {
        // Arena ids need not start at 0
        Path config = Path.of("plugins/Bedwars/config.yml");
        // Renames arena 0 to 1 in the saved config and restarts, so the plugin reads it; deleting
        // the file makes the next start copy the default again.
        Files.writeString(config, Files.readString(config).replace(" 0:", " 1:"));
        Bukkit.start();
        Files.delete(config);
        // Join 0 is invalid, the first leave finds the player not in an arena, a second join 1 is
        // refused as already in, and a real leave teleports back to the lobby world.
        expect("a /arena list\na /arena join 0\na /arena leave\na /arena join 1\na /arena join 1\na /arena leave",
                "- 1 (NEEDS", "invalid", "not in", "playing in arena 1", "already", "left", "a is at world");
    }

    @Test
    void countdownStartsAtRequiredPlayersStopsWhenTooFewRemainAndFullOrLiveArenasRefuse() {
        // b's join starts the 10 second countdown, and b leaving before it ends stops it.
        expect("a /arena join 0\nwait 1\nb /arena join 0\nwait 10\nb /arena leave\nwait 5",
                "start in 10 seconds", "in 1 second\n", "stopped");
        // a is still in arena 0, so b, c and d fill it and e is refused as full. After the start,
        // d leaves, but e still cannot join a live game.
        expect("b /arena join 0\nc /arena join 0\nd /arena join 0\ne /arena join 0\nwait 11\nd /arena leave\ne /arena join 0",
                "[e] This game is full", "in 10 seconds", "started", "[e] You cannot join");
        // Leaving down to one player ends the game, and the arena is listed as needing players
        // again.
        expect("c /arena leave\nb /arena leave\na /arena list", "has ended", "a is at world", "(NEEDS");
    }

    @Test
    void gameDealsTeamsAndBedsAndPlayersRespawnUntilTheirBedIsGoneAndTheLastTeamWins() {
        // Dealing gives RED, BLUE, RED. a breaking its own bed is cancelled, and both b's death
        // and a's fall respawn them at their team spawns.
        expect("a /arena join 0\nb /arena join 0\nc /arena join 0\nwait 11\na /arena list\na break 0 65 -18\nb die\na move 0 -1 0\nwait 1",
                "a is at arena 0.5 65.0 -20.5", "b is at arena 0.5 65.0 20.5", "c is at arena 0.5 65.0 -20.5",
                "[facing=north,part=foot]", "[facing=north,part=head]", "started", "(LIVE)",
                "[a] You cannot break", "cancelled", "b is at arena 0.5 65.0 20.5", "a is at arena 0.5 65.0 -20.5");
        // Once RED's bed is gone, a's next death eliminates a and sends a to the lobby world.
        expect("b break 0 65 -17\na die", "b has destroyed the bed of team RED", "[c] a has been eliminated", "a is at world");
        // c, the last RED player, falls and is eliminated, so BLUE wins. The reset sends b to the
        // lobby, and a can no longer leave.
        expect("c move 0 -1 0\nwait 1\na /arena leave", "[b] c has been eliminated", "[b] Team BLUE has won", "b is at world", "not in");
    }
}
