/*
 * Checks the operator commands fly, feed, heal, repair, ender chest, game mode, give, enchant and
 * inventory, with their cooldowns and refusals. Each case boots a fresh server with start, scripts
 * players with run and matches the printed lines, which are tagged with the player who received
 * them.
 */
package me.almerex.andiesessentials;

import java.util.List;

import org.junit.jupiter.api.Test;

class RankCommandsTest extends ServerTest {
    @Test
    void flyTogglesOwnAndOthersFlightWithTheMessagesFile() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        assertPrinted(run("Alex /fly"), "[Alex] &6Flight enabled.");
        assertPrinted(run("Alex /fly"), "[Alex] &6Flight disabled.");
        // Toggling another player's flight messages both sides; the target gets the same line as
        // toggling one's own.
        assertPrinted(run("Alex /fly Bob"), "[Alex] &fAlex&6 enabled flight for &fBob&6.", "[Bob] &6Flight enabled.");
        assertPrinted(run("Alex /fly Nobody"), "[Alex] &cSeems like &fNobody&c is unknown or offline.");
        // Bob holds only andiesessentials.fly, which does not cover targeting another player.
        assertPrinted(run("perm Bob andiesessentials.fly", "Bob /fly Alex"), "[Bob] &cYou do not have the permission.");
    }

    @Test
    void feedAndHealWorkThenCoolDown() throws Exception {
        start();
        // At level 30 max health is 40, and /heal, used here once, fills it; so the later /heal
        // hits its cooldown and the status shows 40.0/40.0.
        run("join Alex", "op Alex", "Alex level 30", "Alex /heal");
        assertPrinted(run("Alex /feed"), "[Alex] &6You have been fed.");
        // The remaining time may show 120 or 119 seconds depending on elapsed time, so the pattern
        // takes both; repair below allows 3600 or 3599 the same way.
        assertPrintedMatching(run("Alex /feed"), "\\[Alex\\] &cYou cant use this until &f1(19|20)&c seconds\\.");
        assertPrintedMatching(run("Alex /heal"), "\\[Alex\\] &cYou cant use this until &f1(19|20)&c seconds\\.");
        assertPrinted(run("status Alex"), "[status Alex] online at world 0.5 64.0 0.5, SURVIVAL, health 40.0/40.0, food 20, level 30");
    }

    @Test
    void feedAndHealOthers() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        assertPrinted(run("Alex /feed Bob"), "[Bob] &6You have been fed by Alex&6.");
        assertPrinted(run("Alex /heal Bob"), "[Bob] &6You have been healed by &fAlex&6.");
    }

    @Test
    void repairMendsTheHeldItemThenCoolsDown() throws Exception {
        start();
        run("join Alex", "op Alex", "Alex hold DIAMOND_SWORD 1 100");
        // The sword was held with damage 100; after repair the status line carries no damage
        // figure.
        assertPrinted(run("Alex /repair", "status Alex"), "[Alex] &6you repaired &fDIAMOND_SWORD&6.",
                "[status Alex] held DIAMOND_SWORD x1, inventory [DIAMOND_SWORD x1], ender chest []");
        assertPrintedMatching(run("Alex /repair"), "\\[Alex\\] &cYou cant use this until &f3(599|600)&c seconds\\.");
    }

    @Test
    void repairWithAnEmptyHandIsRefused() throws Exception {
        start();
        assertPrinted(run("join Alex", "op Alex", "Alex /repair"), "[Alex] &cYou need to hold an item to be able to repair.");
    }

    @Test
    void enderChestCopyIsWrittenBackOnClose() throws Exception {
        start();
        run("join Alex", "op Alex");
        assertPrinted(run("Alex /enderchest"), "[Alex opened] Ender Chest");
        // The diamonds show in the ender chest after close, while hand and inventory stay empty.
        assertPrinted(run("Alex put DIAMOND 3", "Alex close", "status Alex"), "[status Alex] held AIR x1, inventory [], ender chest [DIAMOND x3]");
    }

    @Test
    void anotherPlayersEnderChestIsWrittenBack() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex");
        assertPrinted(run("Alex /enderchest Bob"), "[Alex opened] Bob's Ender Chest");
        List<String> status = run("Alex put EMERALD 2", "Alex close", "status Bob", "status Alex");
        // The emeralds land in Bob's chest, not Alex's, though Alex put them in.
        assertPrinted(status, "[status Bob] held AIR x1, inventory [], ender chest [EMERALD x2]", "[status Alex] held AIR x1, inventory [], ender chest []");
    }

    @Test
    void gameModesAreSetAndAnUnknownOneIsRefused() throws Exception {
        start();
        run("join Alex", "op Alex");
        assertPrinted(run("Alex /gamemode creative"), "[Alex] &6Game mode set to &fcreative&6.");
        assertPrinted(run("Alex /gamemode flying"), "[Alex] &cUnknown game mode &fflying&c.");
        // Each shortcut is checked by the game mode it leaves in the status line.
        for (String[] mode : new String[][] {{"gms", "SURVIVAL"}, {"gma", "ADVENTURE"}, {"gmc", "CREATIVE"}, {"gmsp", "SPECTATOR"}}) {
            assertPrinted(run("Alex /" + mode[0], "status Alex"), "[status Alex] online at world 0.5 64.0 0.5, " + mode[1] + ", health 20.0/20.0, food 20, level 0");
        }
    }

    @Test
    void giveEnchantAndInventory() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex", "Alex hold DIAMOND_SWORD");
        // The given items land in Bob's held slot as one stack of 5.
        assertPrinted(run("Alex /give Bob diamond 5", "status Bob"), "[status Bob] held DIAMOND x5, inventory [DIAMOND x5], ender chest []");
        // Enchanting acts on the held sword and shows on both the hand and its inventory entry.
        assertPrinted(run("Alex /enchant sharpness 5", "status Alex"),
                "[status Alex] held DIAMOND_SWORD x1 {minecraft:sharpness=5}, inventory [DIAMOND_SWORD x1 {minecraft:sharpness=5}], ender chest []");
        assertPrinted(run("Alex /inventory Bob"), "[Alex opened] Inventory");
    }

    @Test
    void unknownPlayersItemsAndEnchantmentsAreRefused() throws Exception {
        start();
        run("join Alex", "join Bob", "op Alex", "Alex hold DIAMOND_SWORD");
        assertPrinted(run("Alex /give Bob unobtainium"), "[Alex] &cUnknown item &funobtainium&c.");
        // /give and /inventory with an unknown name share this refusal; assertPrinted needs the
        // line only once, so it does not prove both printed it.
        assertPrinted(run("Alex /give Nobody diamond", "Alex /inventory Nobody"), "[Alex] &cSeems like the given name is unknown or offline.");
        assertPrinted(run("Alex /enchant luck"), "[Alex] &cUnknown enchantment &fluck&c.");
    }
}
