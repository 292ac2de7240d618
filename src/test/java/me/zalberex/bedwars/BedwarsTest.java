package me.zalberex.bedwars;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
        Files.deleteIfExists(Path.of("plugins/Bedwars/config.yml"));
        System.setOut(new PrintStream(out, true));
        Bukkit.start();
    }

    // Types the lines at the server's console, then checks that the parts were printed in this order
    private void expect(String lines, String... parts) {
        out.reset();
        lines.lines().forEach(Bukkit::console);
        int at = 0;
        for(String part : parts) {
            at = out.toString().indexOf(part, at) + 1;
            assertTrue(at > 0, part + " is missing from:\n" + out);
        }
    }

    @Test
    void listJoinAndLeave() {
        expect("a /arena list\na /arena join 1\na /arena leave\na /arena join 0\na /arena join 0\na /arena leave",
                "[a] - 0 (NEEDS_PLAYERS)", "invalid arena ID", "not in an arena", "playing in arena 0", "already playing", "left", "a is at world");
    }

    @Test
    void fullAndLiveArenasRefuseAndTooFewPlayersEndTheGame() {
        expect("a /arena join 0\nb /arena join 0\nc /arena join 0\nd /arena join 0\ne /arena join 0\nwait 11\nd /arena leave\ne /arena join 0",
                "[e] This game is full!", "started", "[e] You cannot join a live arena!");
        expect("c /arena leave\nb /arena leave\na /arena list", "[a] The game has ended", "a is at world", "(NEEDS_PLAYERS)");
    }

    @Test
    void countdownStartsAtRequiredPlayersAndStopsWhenTooFewRemain() {
        expect("a /arena join 0\nwait 1\nb /arena join 0\nwait 10\nb /arena leave\nwait 5",
                "[a] The game will start in 10 seconds", "[b] The game will start in 1 second\n", "[a] Countdown stopped");
        assertFalse(out.toString().contains("started"));
        expect("b /arena join 0\nwait 11", "in 10 seconds", "started");
    }

    @Test
    void gameDealsTeamsToSpawnsAndPlacesBedsThatOnlyOtherTeamsBreak() {
        expect("a /arena join 0\nb /arena join 0\nc /arena join 0\nwait 11\na /arena list\na break 0 65 -18\nc break 0 65 18\nb break 0 65 -17",
                "a is at arena 0.5 65.0 -20.5", "b is at arena 0.5 65.0 20.5", "c is at arena 0.5 65.0 -20.5", "[a] The game has started!",
                "(LIVE)", "[a] You cannot break your own bed!", "a's break was cancelled", "[a] c has destroyed the bed of team BLUE!", "team RED");
    }

    @Test
    void deathsRespawnAtTheTeamSpawnUntilTheBedIsGoneAndTheLastTeamWins() {
        expect("a /arena join 0\nb /arena join 0\nc /arena join 0\nwait 11\nb die\na move 0 -1 0\nwait 1\nb break 0 65 -17\na die",
                "b is at arena 0.5 65.0 20.5", "a died", "a is at arena 0.5 65.0 -20.5", "[c] a has been eliminated!", "a is at world");
        assertFalse(out.toString().contains("won"));
        expect("c move 0 -1 0\nwait 1\na /arena leave", "[b] c has been eliminated!", "[b] Team BLUE has won the game!", "b is at world", "c is at world", "not in an");
    }
}
