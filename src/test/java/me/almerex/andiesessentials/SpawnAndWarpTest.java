/*
 * Checks the spawn, end spawn, end portal, respawn, death notice and warp features through
 * scripted players. Teleports from /spawn, the spawn sign and /warp wait 20 ticks, so cases
 * advance time with tick before looking for the teleported line.
 */
package me.almerex.andiesessentials;

import java.util.List;

import org.junit.jupiter.api.Test;

class SpawnAndWarpTest extends ServerTest {
    @Test
    void spawnCommandSignAndFirstJoinTeleportToTheSpawn() throws Exception {
        start();
        run("join Alex", "op Alex", "Alex move 10 64 10", "Alex /setspawn", "Alex move 50 64 50");
        // /spawn first shows loading on the action bar and does not move the player yet.
        List<String> spawn = run("Alex /spawn");
        assertPrinted(spawn, "[Alex action bar] &6loading...");
        assertNotPrinted(spawn, "teleported");
        assertPrinted(run("tick 20"), "[Alex teleported] world 10.0 64.0 10.0", "[Alex] &6Teleporting.");
        // A sign reading [Spawn] at 5 64 5 sends the clicker to the spawn after the same 20-tick
        // wait.
        run("setblock world 5 64 5 OAK_SIGN [Spawn]", "Alex move 50 64 50", "Alex click 5 64 5");
        assertPrinted(run("tick 20"), "[Alex teleported] world 10.0 64.0 10.0");
        // A first join lands on the set spawn.
        assertPrinted(run("join Bob"), "[Bob teleported] world 10.0 64.0 10.0");
    }

    @Test
    void spawnNotSetIsSaid() throws Exception {
        start();
        assertPrinted(run("join Alex"), "[Alex] &cspawn location has not been set yet");
        assertPrinted(run("Alex /spawn"), "[Alex] &cspawn location has not been set yet");
        // Setting the end spawn does not set the main spawn, so Bob's first join still reports
        // none.
        assertPrinted(run("op Alex", "Alex move 0 64 0 world_the_end", "Alex /setendspawn", "join Bob"), "[Bob] &cspawn location has not been set yet");
    }

    @Test
    void endPortalSendsToTheEndSpawnOnlyWhenEnabled() throws Exception {
        start("end-portal:", "  enable: true");
        run("join Alex", "op Alex", "Alex move 0 64 0 world_the_end", "Alex /setendspawn", "Alex move 20 64 20 world", "setblock world 20 64 20 END_PORTAL");
        // The portal block sits at 20 64 20, so stepping to 20.5 64 20.5 puts Alex inside it and
        // sends him to the end spawn at once.
        assertPrinted(run("Alex move 20.5 64 20.5"), "[Alex teleported] world_the_end 0.0 64.0 0.0");
    }

    @Test
    void endPortalSwitchedOffDoesNothing() throws Exception {
        start();
        run("join Alex", "op Alex", "Alex move 0 64 0 world_the_end", "Alex /setendspawn", "Alex move 20 64 20 world", "setblock world 20 64 20 END_PORTAL");
        assertNotPrinted(run("Alex move 20.5 64 20.5"), "teleported");
    }

    @Test
    void respawnThroughTheEndGoesToSpawnAndDeathTellsTheLocation() throws Exception {
        start();
        run("join Alex", "Alex move 10 64 10", "op Alex", "Alex /setspawn", "Alex move 0 70 0 world_the_end");
        assertPrinted(run("Alex leave-end"), "[Alex respawned] world 10.0 64.0 10.0");
        // Alex dies at the spawn just reached, so the notice reports 10 64 10; the /back hint goes
        // to Alex, an operator, but not to Bob.
        assertPrinted(run("Alex die"), "[Alex] &6World name:&f world&6 X:&f 10.0&6 Y:&f 64.0&6 Z:&f 10.0&6.",
                "[Alex] &6you can type &f/back&6, to teleport back to recent death.");
        run("join Bob");
        assertNotPrinted(run("Bob die"), "/back");
    }

    @Test
    void warpsAreSetUsedTabCompletedAndDeleted() throws Exception {
        start();
        run("join Alex", "op Alex", "Alex move 7 64 7");
        assertPrinted(run("Alex /setwarp shop"), "[Alex] &6You set a new warp named &fshop&6.");
        // Setting an existing name moves the warp and prints a different message.
        assertPrinted(run("Alex move 8 64 8", "Alex /setwarp shop"), "[Alex] &6You set a new location for &fshop&6.");
        // All three commands complete warp names; assertPrinted needs the line only once among
        // them.
        assertPrinted(run("Alex tab /warp", "Alex tab /delwarp", "Alex tab /setwarp"), "[Alex tab] shop");
        run("Alex move 0 64 0", "Alex /warp shop");
        assertPrinted(run("tick 20"), "[Alex teleported] world 8.0 64.0 8.0", "[Alex] &6Teleporting to &fshop&6.");
        assertPrinted(run("Alex /delwarp shop"), "[Alex] &6You deleted warp named &fshop&6.");
        assertPrinted(run("Alex /warp shop"), "[Alex] &cWarp named &fshop&c does not exist.");
    }

    @Test
    void unknownWarpIsRefused() throws Exception {
        start();
        assertPrinted(run("join Alex", "Alex /warp nowhere"), "[Alex] &cWarp named &fnowhere&c does not exist.");
    }

    @Test
    void warpIsStillThereAfterReload() throws Exception {
        start();
        // Warps survive a reload of the configs.
        run("join Alex", "op Alex", "Alex /setwarp shop", "Alex /andiesessentials reload");
        assertPrinted(run("Alex tab /warp"), "[Alex tab] shop");
    }
}
