/*
 * Checks teleport requests (send, accept, deny, cancel, expiry), /back after teleports and deaths,
 * /tp, /tphere and spectating. Requests expire after 300 ticks, /back waits 60 ticks or 20 after a
 * death, and stopping spectating waits 60. Cases therefore advance time with tick and check both
 * sides of each boundary.
 */
package me.almerex.andiesessentials;

import java.util.List;

import org.junit.jupiter.api.Test;

class TeleportTest extends ServerTest {
    /**
     * What the target sees when a request arrives; the sender's name leads the line.
     */
    private static final String REQUEST = "[Bob] Alex &6sent you a teleportation request, type &a/tpaccept&6 or &c/tpdeny&6.";

    @Test
    void acceptedRequestBringsTheSenderToTheTarget() throws Exception {
        start();
        run("join Alex", "join Bob", "Bob move 30 64 30");
        assertPrinted(run("Alex /tpa Bob"), REQUEST);
        // Accepting moves the sender at once, with no tick wait.
        assertPrinted(run("Bob /tpaccept"), "[Alex teleported] world 30.0 64.0 30.0");
        // An accepted request no longer expires 300 ticks later.
        assertNotPrinted(run("tick 300"), "expired");
    }

    @Test
    void deniedAndCancelledRequests() throws Exception {
        start();
        run("join Alex", "join Bob", "Alex /tpa Bob");
        assertPrinted(run("Bob /tpdeny"), "[Alex] Bob&c denied teleport request.", "[Bob] &cYou denied teleport request from &fAlex&6.");
        run("Alex /tpa Bob");
        // Cancelling frees the sender to send a new request, which the next line shows.
        assertPrinted(run("Alex /tpcancel"), "[Alex] &6You can now request teleportation again.");
        assertPrinted(run("Alex /tpa Bob"), REQUEST);
    }

    @Test
    void answersWithoutALiveRequestAreRefused() throws Exception {
        start();
        run("join Alex", "join Bob");
        String none = "[Bob] &cYou do not have any teleportation request.";
        assertPrinted(run("Bob /tpdeny"), none);
        // A cancelled request leaves nothing to deny.
        assertPrinted(run("Alex /tpa Bob", "Alex /tpcancel", "Bob /tpdeny"), none);
        // Quitting drops the sender's pending request.
        assertPrinted(run("Alex /tpa Bob", "Alex quit", "Bob /tpaccept"), none);
    }

    @Test
    void requestExpiresAfter300Ticks() throws Exception {
        start();
        run("join Alex", "join Bob", "Alex /tpa Bob");
        // Nothing happens by tick 299; the 300th tick expires the request for both players, and it
        // can no longer be accepted.
        assertNotPrinted(run("tick 299"), "expired");
        assertPrinted(run("tick 1"), "[Alex] &cTeleport request has been expired.", "[Bob] &cTeleport request has been expired.");
        assertPrinted(run("Bob /tpaccept"), "[Bob] &cYou do not have any teleportation request.");
    }

    @Test
    void requestsToSelfUnknownOrWhilePendingAreRefused() throws Exception {
        start();
        run("join Alex", "join Bob");
        assertPrinted(run("Alex /tpa Alex"), "[Alex] &cYou cant send teleportation request to your self.");
        assertPrinted(run("Alex /tpa Nobody"), "[Alex] &cSeems like the given name is unknown.");
        // The second /tpa is refused while the first is pending.
        assertPrinted(run("Alex /tpa Bob", "Alex /tpa Bob"), "[Alex] &cYou need to wait, or type &f/tpcancel&c to cancel current teleport request.");
    }

    @Test
    void backReturnsToThePlaceLeftByATeleport() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex", "Bob move 30 64 30", "Alex move 1 64 1");
        // Alex leaves 1 64 1 by /tp, and /back later returns there.
        assertPrinted(run("Alex /tp Bob"), "[Alex teleported] world 30.0 64.0 30.0", "[Alex] &6Teleported to &fBob&6.");
        // /back waits 60 ticks: nothing through tick 59, the move on tick 60.
        assertNotPrinted(run("Alex /back", "tick 59"), "teleported");
        assertPrinted(run("tick 1"), "[Alex teleported] world 1.0 64.0 1.0");
    }

    @Test
    void backAfterDeathGoesToTheDeathLocationOnceWithThePermission() throws Exception {
        start();
        // /back after a death goes to the death point at 5 64 5 after 20 ticks and then forgets
        // it.
        run("join Alex", "op Alex", "Alex move 5 64 5", "Alex die", "Alex /back");
        assertPrinted(run("tick 20"), "[Alex teleported] world 5.0 64.0 5.0", "[Alex] &6Removed last death location.");
        run("Alex /back");
        // With the death point gone, the second /back takes the 60-tick path to 0.5 64 0.5
        // instead.
        assertPrinted(run("tick 60"), "[Alex teleported] world 0.5 64.0 0.5");
    }

    @Test
    void backAfterDeathWithoutThePermissionDoesNotGoThere() throws Exception {
        start();
        // Bob holds only andiesessentials.back, which is not enough to return to a death point.
        run("join Bob", "perm Bob andiesessentials.back", "Bob move 5 64 5", "Bob die", "Bob /back");
        assertNotPrinted(run("tick 60"), "teleported");
    }

    @Test
    void tpAndTphereMovePlayersAndRefuseUnknownNames() throws Exception {
        start();
        run("join Alex", "join Bob", "join Cara", "op Alex", "Alex move 1 64 1", "Cara move 9 64 9");
        // /tp with two names moves the first player to the second.
        assertPrinted(run("Alex /tp Bob Cara"), "[Bob teleported] world 9.0 64.0 9.0");
        assertPrinted(run("Alex /tphere Bob"), "[Bob teleported] world 1.0 64.0 1.0");
        assertPrinted(run("Alex /tp Nobody"), "[Alex] &cSeems like the given name is unknown or offline.");
        assertPrinted(run("Alex /tphere Nobody"), "[Alex] &cSeems like the given name is unknown or offline.");
    }

    @Test
    void spectateVanishesAndSeatsThenStoppingBringsBack() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex", "Alex move 7 64 7", "Bob move 30 64 30");
        assertPrinted(run("Alex /spectate Bob"), "[Alex] &6You are now spectating &fBob&6.");
        // Spectating turns on flight and invisibility, hides Alex from Bob and seats Alex on Bob.
        assertPrinted(run("status Alex"), "[status Alex] flight true, invisible true, hidden from [Bob], vehicle Bob");
        List<String> stop = run("Alex /spectate");
        assertPrinted(stop, "[Alex action bar] &6loading...");
        assertNotPrinted(stop, "teleported");
        // Stopping waits 60 ticks, then returns Alex to 7 64 7, where spectating began.
        assertPrinted(run("tick 60"), "[Alex teleported] world 7.0 64.0 7.0", "[Alex] &6You are no longer spectating.");
        // Every spectating effect is undone.
        assertPrinted(run("status Alex"), "[status Alex] flight false, invisible false, hidden from [], vehicle none");
    }

    @Test
    void spectatingOneselfUnknownOrNobodyIsRefused() throws Exception {
        start();
        run("join Alex", "op Alex");
        assertPrinted(run("Alex /spectate Alex"), "[Alex] &cYou cannot spectate your self.");
        assertPrinted(run("Alex /spectate Nobody"), "[Alex] &cSeems like the given name is unknown.");
        assertPrinted(run("Alex /spectate"), "[Alex] &cYou are not spectating any players.");
    }
}
