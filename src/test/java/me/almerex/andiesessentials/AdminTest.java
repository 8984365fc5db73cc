/*
 * Integration tests for the admin commands, run against a scripted server. Each text line joins,
 * moves or quits a player, runs a command as a named player or the console, advances ticks or
 * queries status. Each test starts the server, makes Alex an operator where needed, and checks the
 * chat, kick and status lines that come back.
 */
package me.almerex.andiesessentials;

import java.util.List;

import org.junit.jupiter.api.Test;

class AdminTest extends ServerTest {
    @Test
    void banKicksAndRefusesTheNextLoginUntilUnban() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        // The expected texts keep a trailing space after the reason.
        assertPrinted(run("Alex /ban Bob griefing"), "[Bob kicked] &cBanned by &fAlex&c reason: &fgriefing ",
                "[Alex] &cYou banned &fBob&c from this server:&f griefing ");
        assertPrinted(run("join Bob"), "[Bob disconnected] &cBanned by &fAlex&c reason: &fgriefing ");
        assertPrinted(run("Alex /unban Bob"), "[Alex] &6You unbanned &fBob&6.");
        assertPrinted(run("join Bob"), "[Bob] &6Welcome back Bob!");
    }

    @Test
    void banWithoutAReasonSaysSo() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        assertPrinted(run("Alex /ban Bob"), "[Bob kicked] Alex: banned you with no reasons.");
        assertPrinted(run("join Bob"), "[Bob disconnected] Alex: banned you with no reasons.");
    }

    @Test
    void consoleBansAPlayerWhoIsOffline() throws Exception {
        start();
        // Bob joins once and then quits, so the ban hits a known but offline player; in the
        // refusal the console is named CONSOLE.
        run("join Bob", "Bob quit");
        assertPrinted(run("console /ban Bob griefing"), "[console] &cYou banned &fBob&c from this server:&f griefing ");
        assertPrinted(run("join Bob"), "[Bob disconnected] &cBanned by &fCONSOLE&c reason: &fgriefing ");
    }

    @Test
    void consoleSetsARank() throws Exception {
        start();
        run("join Bob");
        // The new rank shows at once as the VIP prefix on Bob's next chat line.
        assertPrinted(run("console /rank set Bob vip", "Bob chat hi"), "[console] &6You set &fvip&6 rank for &fBob&6.", "[Bob] &dVIP Bob&r: hi");
    }

    @Test
    void kickDoesNotBanAndUnknownNamesAreRefused() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        assertPrinted(run("Alex /kick Bob spam"), "[Bob kicked] &cKicked by &fAlex&c reason: &fspam ");
        assertPrinted(run("join Bob"), "[Bob] &eBob joined the game");
        assertPrinted(run("Alex /kick Nobody"), "[Alex] &cSeems like the given name is unknown or offline.");
        // For unban and info, the refusal leaves out the "or offline" part.
        assertPrinted(run("Alex /unban Nobody", "Alex /info Nobody"), "[Alex] &cSeems like the given name is unknown.");
    }

    @Test
    void rankAndMaxHomesAreWrittenAndShownByInfo() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        assertPrinted(run("Alex /rank set Bob vip"), "[Alex] &6You set &fvip&6 rank for &fBob&6.");
        assertPrinted(run("Alex /rank sethomes Bob 4"), "[Alex] &6You set &f4&6 max homes for &fBob&6.");
        assertPrinted(run("Bob chat hi"), "[Alex] &dVIP Bob&r: hi");
        // One tick passes before the tab list is read, and by then it carries the new rank prefix.
        assertPrinted(run("tick 1", "status Bob"), "[status Bob] open inventory none, tab list: &7---------------&fServerName&7--------------- | &dVIP Bob | &7---------------&f2/20&7---------------");
        assertPrinted(run("Alex /info Bob"), "[Alex] &6Rank: &fvip", "[Alex] &6Max homes: &f4", "[Alex] &6Banned: &ffalse", "[Alex] &6Last location: &fworld 0.5 64.0 0.5");
    }

    @Test
    void rankSethomesRefusesANonNumber() throws Exception {
        start();
        run("join Alex", "op Alex");
        // The word "many" is refused, and max homes stays at the default of 1.
        assertPrinted(run("Alex /rank sethomes Alex many", "Alex /homes"), "[Alex] &cYou can only set numbers.", "[Alex] &6Max homes: &f1");
    }

    @Test
    void rankTabCompletesSubCommandsPlayersAndRanks() throws Exception {
        start();
        run("join Alex", "op Alex");
        assertPrinted(run("Alex tab /rank"), "[Alex tab] set, sethomes");
        assertPrinted(run("Alex tab /rank set "), "[Alex tab] Alex");
        // After a subcommand and a player name, completion offers the five ranks in this order.
        assertPrinted(run("Alex tab /rank set Alex "), "[Alex tab] default, vip, moderator, admin, owner");
    }

    @Test
    void unbanWorksWhileThePlayerIsOffline() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex", "Alex /ban Bob");
        // The ban kicked Bob, so this unban runs while he is offline.
        assertPrinted(run("Alex /unban Bob", "Alex /info Bob"), "[Alex] &6Banned: &ffalse");
        assertPrinted(run("join Bob"), "[Bob] &eBob joined the game");
    }

    @Test
    void vanishHidesAndUndoes() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        assertPrinted(run("Alex /vanish", "status Alex"), "[Alex] &6You are now vanished.", "[status Alex] flight true, invisible true, hidden from [Bob], vehicle none");
        assertPrinted(run("Alex move 3 64 3"), "[Alex action bar] &6Vanish mode:&a enable");
        // Moving from 3,64,3 to 3.5,64,3.5 stays in the same block, and no second action-bar
        // notice is expected.
        assertNotPrinted(run("Alex move 3.5 64 3.5"), "Vanish mode");
        // Flight ends false because Alex is in neither creative nor spectator.
        assertPrinted(run("Alex /vanish", "status Alex"), "[Alex] &6You are no longer vanished.", "[status Alex] flight false, invisible false, hidden from [], vehicle none");
    }

    @Test
    void vanishedPlayerLeavesAndRejoinsSilentlyStillVanished() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex", "Alex /vanish");
        // Vanish survives a quit and rejoin: there are no leave or join messages, Alex gets a
        // reminder, and the hidden status is the same as before.
        assertNotPrinted(run("Alex quit"), "left the game");
        List<String> rejoin = run("join Alex");
        assertNotPrinted(rejoin, "joined the game");
        assertPrinted(rejoin, "[Alex] &6You are still vanished for players.");
        assertPrinted(run("status Alex"), "[status Alex] flight true, invisible true, hidden from [Bob], vehicle none");
    }

    @Test
    void vanishedPlayerDoesNotPressPressurePlates() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex", "setblock world 4 64 4 STONE_PRESSURE_PLATE", "Alex /vanish");
        // Only the vanished player fails to press the plate; Bob on the same block presses it.
        assertPrinted(run("Alex move 4 64 4"), "[server] the pressure plate under Alex stays up");
        assertPrinted(run("Bob move 4 64 4"), "[server] the pressure plate under Bob is pressed");
    }
}
