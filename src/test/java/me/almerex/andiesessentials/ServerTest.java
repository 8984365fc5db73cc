package me.almerex.andiesessentials;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.io.TempDir;
import standin.Console;

/** Runs the plug-in in the stand-in console server, in a fresh server folder, as a player would. */
abstract class ServerTest {
    /**
     * Each test gets a fresh folder, so no config or player files carry over.
     */
    @TempDir
    File folder;
    Console console;

    /** Starts the server; config.yml gets the given lines first, with the update check off. */
    void start(String... config) throws Exception {
        // notify-update: false comes first, so a test's own lines follow it. A test that needs the
        // update check writes config.yml itself.
        write("plugins/AndiesEssentials/config.yml", "notify-update: false", config);
        console = new Console(folder, true);
    }

    void write(String path, String first, String... more) throws IOException {
        File file = new File(folder, path);
        // The plugins folders must exist before the file can be written.
        file.getParentFile().mkdirs();
        List<String> lines = new ArrayList<>(List.of(first));
        lines.addAll(List.of(more));
        Files.write(file.toPath(), lines);
    }

    /** Runs the actions and returns what they printed. */
    List<String> run(String... actions) {
        List<String> printed = new ArrayList<>();
        for (String action : actions) {
            // Output of all actions is collected into one list. The asserts below only check
            // presence, not order.
            printed.addAll(console.run(action));
        }
        return printed;
    }

    static void assertPrinted(List<String> printed, String... lines) {
        for (String line : lines) {
            // Needs an exact whole line. assertNotPrinted below only looks for a substring.
            assertTrue(printed.contains(line), () -> "no line \"" + line + "\" in " + printed);
        }
    }

    static void assertPrintedMatching(List<String> printed, String regex) {
        assertTrue(printed.stream().anyMatch(line -> line.matches(regex)), () -> "no line matching " + regex + " in " + printed);
    }

    static void assertNotPrinted(List<String> printed, String text) {
        assertTrue(printed.stream().noneMatch(line -> line.contains(text)), () -> "\"" + text + "\" in " + printed);
    }
}
