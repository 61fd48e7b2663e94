// Shared by the spell modules' tests: the stand-in server with Alice (an operator) and Bob online, the lines it
// and the plugin print, and the plugin's config.yml.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class ServerTest {
    @TempDir
    protected File plugins;
    protected Server server;
    protected Player alice;
    protected Player bob;
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    protected void startServer() {
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        server = new Server(plugins);
        alice = server.addPlayer("Alice:op");
        bob = server.addPlayer("Bob");
    }

    @AfterEach
    protected void stopServer() {
        System.setOut(console);
    }

    /** Enables the plugin, after writing the given "key: value" lines under Config in its config.yml. */
    protected void enable(String... config) throws Exception {
        if (config.length > 0) {
            configFile().getParentFile().mkdirs();
            Files.writeString(configFile().toPath(), "Config:\n  " + String.join("\n  ", config) + "\n");
        }
        server.enable();
    }

    protected File configFile() {
        return new File(plugins, "spell/config.yml");
    }

    protected YamlConfiguration savedConfig() {
        return YamlConfiguration.loadConfiguration(configFile());
    }

    /** The lines printed since the server started or since the last clear. */
    protected List<String> printed() {
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    protected long count(String text) {
        return printed().stream().filter(line -> line.contains(text)).count();
    }

    protected void clear() {
        printed.reset();
    }
}
