/*
 * Tests for homes: setting, teleporting, tab completion, deleting, the per-player limit, and
 * buying or selling extra home slots. The slots are paid in emeralds kept in WorldsVault's
 * emeralds.yml. Teleports land after 20 ticks, so the tests advance time before checking.
 */
package me.almerex.andiesessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class HomesTest extends ServerTest {
    /**
     * Reads Alex's balance straight from the file; a missing entry reads as 0.
     */
    private double emeralds() {
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/WorldsVault/emeralds.yml")).getDouble("Alex");
    }

    @Test
    void homeIsSetUsedTabCompletedAndDeleted() throws Exception {
        start();
        run("join Alex", "Alex move 3 64 3");
        assertPrinted(run("Alex /sethome"), "[Alex] &6You have set home named &fhome&6.");
        assertPrinted(run("Alex tab /home", "Alex tab /delhome"), "[Alex tab] home");
        run("Alex move 9 64 9", "Alex /home");
        // The move to 9 64 9 does not change the target; the stored 3,64,3 is used.
        assertPrinted(run("tick 20"), "[Alex teleported] world 3.0 64.0 3.0", "[Alex] &6Teleporting &fhome&6.");
        assertPrinted(run("Alex /delhome home"), "[Alex] &6You deleted home named &fhome&6.");
        assertPrinted(run("Alex /home"), "[Alex] &cYou do not own a home named &fhome&6.");
        assertPrinted(run("Alex /delhome base"), "[Alex] &cYou do not own a home named &fbase&6.");
    }

    @Test
    void homeLimitRefusesAnotherHome() throws Exception {
        start();
        // The default limit is one home, so the second name is refused.
        assertPrinted(run("join Alex", "Alex /sethome", "Alex /sethome base"), "[Alex] &cYou have reach your sethome limit.");
    }

    @Test
    void homeAtTheLimitCanBeSetAgain() throws Exception {
        start();
        run("join Alex", "Alex /sethome");
        // At the limit, setting an existing home overwrites it, as the later teleport to 9,64,9
        // shows.
        assertPrinted(run("Alex move 9 64 9", "Alex /sethome"), "[Alex] &6You have set home named &fhome&6.");
        run("Alex move 0 64 0", "Alex /home");
        assertPrinted(run("tick 20"), "[Alex teleported] world 9.0 64.0 9.0");
        run("Alex /delhome home", "Alex /sethome base");
        // After "home" is deleted, "base" takes the only slot, and setting it again is allowed.
        assertPrinted(run("Alex /sethome base"), "[Alex] &6You have set home named &fbase&6.");
    }

    @Test
    void homesListsHomesAndMaxHomes() throws Exception {
        start();
        assertPrinted(run("join Alex", "Alex /sethome base", "Alex /homes"), "[Alex] &6Homes: &fbase", "[Alex] &6Max homes: &f1");
    }

    @Test
    void buyingAndSellingHomesMovesEmeralds() throws Exception {
        write("plugins/WorldsVault/emeralds.yml", "Alex: 2500");
        start();
        assertPrinted(run("join Alex", "Alex /homes buy 2"), "[Alex] &6You bought &f2&6 homes you now have &f3&6 max homes.");
        // Worked numbers: 2500 minus two homes at 1000 each leaves 500. Selling one home gives
        // back 500, making 1000, and max homes goes from 1 to 3 and then to 2.
        assertEquals(500, emeralds());
        assertPrinted(run("Alex /homes sell"), "[Alex] &6You sold &f1&6 home.");
        assertEquals(1000, emeralds());
        assertPrinted(run("Alex /homes"), "[Alex] &6Max homes: &f2");
    }

    @Test
    void tooFewEmeraldsIsRefused() throws Exception {
        write("plugins/WorldsVault/emeralds.yml", "Alex: 999");
        start();
        // 999 is one short of the 1000 a home costs, and the balance is left untouched.
        assertPrinted(run("join Alex", "Alex /homes buy"), "[Alex] &cYou do not have enough currency to buy more homes.");
        assertEquals(999, emeralds());
    }

    @Test
    void sellingHomesInUseIsRefused() throws Exception {
        start();
        // With its single slot in use, selling one is refused.
        assertPrinted(run("join Alex", "Alex /sethome", "Alex /homes sell 1"), "[Alex] &cYou are using all homes please delete some.");
    }

    @Test
    void nonPositiveAmountIsRefused() throws Exception {
        start();
        // Zero and negative amounts get the same refusal.
        assertPrinted(run("join Alex", "Alex /homes buy 0"), "[Alex] &cAmount must be a positive number.");
        assertPrinted(run("Alex /homes sell -2"), "[Alex] &cAmount must be a positive number.");
    }

    @Test
    void buyingAndSellingSwitchedOffIsRefused() throws Exception {
        write("plugins/WorldsVault/emeralds.yml", "Alex: 2500");
        // The extra lines passed to start switch buying off, and the balance stays at 2500.
        start("buy-home:", "  enable: false");
        assertPrinted(run("join Alex", "Alex /homes buy"), "[Alex] &cBuying and selling homes is disabled.");
        assertEquals(2500, emeralds());
    }
}
