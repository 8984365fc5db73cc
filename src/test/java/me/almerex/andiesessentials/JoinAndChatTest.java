/*
 * Drives the plug-in through scripted console actions to check join greetings, motd lists, config
 * reload, chat and anvil colouring, the tab list, the update notice and level effects. Each case
 * calls start, which writes config.yml with the update check off and boots a fresh server folder.
 * It then feeds actions through run, which gathers every line they print. Each printed line is
 * tagged with who received it, so "[Bob] ..." is what Bob saw. The assertions only check that a
 * line is present or absent somewhere in the gathered output, not where it falls.
 */
package me.almerex.andiesessentials;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import standin.Console;

class JoinAndChatTest extends ServerTest {
    /**
     * Status line up to and including the header; each tab-list case appends the player's list
     * name and the footer, split by " | ".
     */
    private static final String TAB_LIST = "[status Alex] open inventory none, tab list: &7---------------&fServerName&7--------------- | ";

    @Test
    void firstJoinCreatesThePlayerFileAndGreetsEveryone() throws Exception {
        start();
        run("join Bob");
        assertPrinted(run("join Alex"), "[Bob] &6Welcome &fAlex&6 to the server!", "[Alex] &6Hope you enjoy your adventure!");
        // A fresh player file reads back as rank default, one home and banned false through /info
        // run as an operator.
        assertPrinted(run("op Alex", "Alex /info Alex"), "[Alex] &6Rank: &fdefault", "[Alex] &6Max homes: &f1", "[Alex] &6Banned: &ffalse");
    }

    @Test
    void laterJoinWelcomesBack() throws Exception {
        start();
        List<String> rejoin = run("join Alex", "Alex quit", "join Alex");
        assertPrinted(rejoin, "[Alex] &6Welcome back Alex!", "[Alex] &6We missed you!");
    }

    @Test
    void renamedAccountKeepsItsDataAndIsWelcomedBack() throws Exception {
        start();
        // The home is set under the old name. After the rename, tab completing /home for Alexa
        // still offers it, and the rejoin counts as a return rather than a first join.
        run("join Alex", "Alex /sethome", "Alex quit", "rename Alex Alexa");
        List<String> rejoin = run("join Alexa");
        assertPrinted(rejoin, "[Alexa] &6Welcome back Alexa!");
        assertNotPrinted(rejoin, "to the server!");
        assertPrinted(run("Alexa tab /home"), "[Alexa tab] home");
    }

    @Test
    void motdListsAndHelp() throws Exception {
        start();
        run("join Alex");
        assertPrinted(run("Alex /motd welcome-back"), "[Alex] &6Welcome back Alex!");
        assertPrinted(run("Alex tab /motd"), "[Alex tab] first-time-join-message, welcome-back, help");
        assertPrinted(run("Alex /help"), "[Alex] &6Help list:", "[Alex] www.your-server.com/help");
    }

    @Test
    void unknownMotdListIsRefused() throws Exception {
        start();
        assertPrinted(run("join Alex", "Alex /motd rules"), "[Alex] &cSeems like we dont have any list of &frules&c.");
    }

    @Test
    void reloadReadsEditedConfigFiles() throws Exception {
        start();
        run("join Alex", "op Alex");
        assertPrinted(run("Alex /andiesessentials"), "[Alex] &f/andiesessentials reload&6 - reloads the configs");
        // Overwrites motd.yml so the help list holds one line; /help prints it once the console
        // has reloaded the configs.
        write("plugins/AndiesEssentials/motd.yml", "help:", "- '&6Ask a moderator.'");
        assertPrinted(run("console /andiesessentials reload", "Alex /help"), "[console] &6Reloaded the configs.", "[Alex] &6Ask a moderator.");
    }

    @Test
    void chatIsFormattedWithTheRankAndColouredWithThePermission() throws Exception {
        start();
        run("join Alex");
        // Without the colour permission the code stays as typed, capital C included, and the %
        // sign passes through the rank format untouched.
        assertPrinted(run("Alex chat &Cred 50% off"), "[Alex] &7Player Alex&r: &Cred 50% off");
        // With andiesessentials.chatcolor the code is translated, and translation lowercases its
        // letter, so &C comes back as &c.
        assertPrinted(run("perm Alex andiesessentials.chatcolor", "Alex chat &Cred"), "[Alex] &7Player Alex&r: &cred");
        // Each colour is printed as its code, a sample and a reset; the pattern pins the first
        // (&0) and last (&f) entries and lets .* cover the rest.
        assertPrintedMatching(run("Alex /chatcolor"), "\\[Alex\\] &6Colours: &0&0&r &1&1&r .*&f&f&r ");
    }

    @Test
    void chatFormatSwitchedOffLeavesChatAlone() throws Exception {
        start("chat:", "  format:", "    enable: false");
        assertPrinted(run("join Alex", "Alex chat hi"), "[Alex] <Alex> hi");
    }

    @Test
    void anvilColoursNamesOnlyWithThePermission() throws Exception {
        start();
        run("join Alex", "Alex hold DIAMOND_SWORD 1 100");
        assertPrinted(run("Alex anvil &BShiny"), "[Alex anvil result] DIAMOND_SWORD x1 damage 100 named &BShiny");
        // Anvil names are translated only with andiesessentials.chatcolor.anvil; before that the
        // raw &B is kept.
        assertPrinted(run("perm Alex andiesessentials.chatcolor.anvil", "Alex anvil &BShiny"), "[Alex anvil result] DIAMOND_SWORD x1 damage 100 named &bShiny");
    }

    @Test
    void tabListShowsHeaderFooterAndRankEveryTick() throws Exception {
        // After Bob joins, tick 1 draws 2/20. Bob quitting does not redraw it, and after 40 more
        // ticks, the configured tick, the footer reads 1/20.
        start("tab-list:", "  tick: 40");
        run("join Alex", "join Bob", "tick 1", "Bob quit");
        assertPrinted(run("status Alex"), TAB_LIST + "&7Player Alex | &7---------------&f2/20&7---------------");
        assertPrinted(run("tick 40", "status Alex"), TAB_LIST + "&7Player Alex | &7---------------&f1/20&7---------------");
    }

    @Test
    void tabListWithoutPrefixAndSuffix() throws Exception {
        start("tab-list:", "  prefix-suffix: false");
        assertPrinted(run("join Alex", "tick 1", "status Alex"), TAB_LIST + "Alex | &7---------------&f1/20&7---------------");
    }

    @Test
    void newerVersionIsToldOnEnableAndToJoiningOperators() throws Exception {
        // Local HTTP server on a free port (port 0) that answers every path with the body 2.0,
        // which the update check reads as the newest version.
        HttpServer versions = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        versions.createContext("/", exchange -> {
            byte[] body = "2.0".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        versions.start();
        try {
            // Writes config.yml directly instead of calling start, so notify-update is not
            // switched off and the check runs on enable.
            write("plugins/AndiesEssentials/config.yml", "update-url: http://127.0.0.1:" + versions.getAddress().getPort() + "/?resource=");
            console = new Console(folder, true);
            assertPrinted(console.printed(), "[console] &a[AndiesEssentials] &cNew update: &f2.0&c.");
            // Alex is made operator before joining and is told on join; Bob, not an operator, is
            // not.
            assertPrinted(run("op Alex", "join Alex"), "[Alex] &a[AndiesEssentials] &cNew update: &f2.0&c.");
            assertNotPrinted(run("join Bob"), "New update");
        } finally {
            versions.stop(0);
        }
    }

    @Test
    void levelsSetMaxHealthAndPlayEffects() throws Exception {
        start();
        run("join Alex");
        // Reaching level 3 plays 25 TOTEM particles and the vex sound and lifts max health to 22
        // while health stays 20. Level 31 keeps max at 22. Dropping to 2 plays 50 SOUL particles
        // and brings max back to 20.
        assertPrinted(run("Alex level 3"), "[Alex particles] 25 TOTEM", "[Alex sound] ENTITY_VEX_AMBIENT volume 2.0 pitch 1.0");
        assertPrinted(run("status Alex"), "[status Alex] online at world 0.5 64.0 0.5, SURVIVAL, health 20.0/22.0, food 20, level 3");
        assertPrinted(run("Alex level 31", "status Alex"), "[status Alex] online at world 0.5 64.0 0.5, SURVIVAL, health 20.0/22.0, food 20, level 31");
        assertPrinted(run("Alex level 2"), "[Alex particles] 50 SOUL");
        assertPrinted(run("status Alex"), "[status Alex] online at world 0.5 64.0 0.5, SURVIVAL, health 20.0/20.0, food 20, level 2");
    }
}
