package de.alrerix.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.ServerTest;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class spellTest extends ServerTest {
    /**
     * Matches only block lines set to FIRE and captures their x, y and z.
     */
    private static final Pattern FIRE = Pattern.compile("block (-?\\d+) (-?\\d+) (-?\\d+) set to FIRE");

    /**
     * For SECONDS given to /curse, all eight of Bob's effects and his fire ticks must equal
     * SECONDS × 20 (2 s gives 40), with his health left at 20.
     */
    private void assertCursed(int ticks) {
        assertEquals(8, bob.getActivePotionEffects().size());
        for (PotionEffect effect : bob.getActivePotionEffects()) {
            assertEquals(ticks, effect.getDuration());
        }
        assertEquals(ticks, bob.getFireTicks());
        assertEquals(20, bob.getHealth());
    }

    @Test
    void enableWritesTheDefaultsAndStartsMetrics() throws Exception {
        enable();
        YamlConfiguration config = savedConfig();
        // The default config.yml must have exactly nine keys under Config, with TNT traps off.
        assertEquals(9, config.getConfigurationSection("Config").getKeys(false).size());
        assertTrue(config.getBoolean("Config.use_/sp_commands"));
        assertEquals(50, config.getInt("Config.firestorm_range"));
        assertFalse(config.getBoolean("Config.firestorm_uses_tnt"));
        assertEquals(1, count("[Metrics] started"));
        server.disable();
        assertEquals("[spell] Einsteck disabled!", printed().get(printed().size() - 1));
    }

    @Test
    void curseCursesOnce() throws Exception {
        enable();
        server.run("Alice /curse Bob 2");
        assertCursed(40);
        assertEquals(2, count("lightning"));
        assertEquals(1, count("[to Bob] §c[spell]You are cursed!"));
    }

    @Test
    void moreLightningsStrikeOnceASecondWhileTheServerGoesOn() throws Exception {
        enable("use_more_lightnings: true");
        server.run("Alice /cu Bob 2");
        assertEquals(2, count("lightning"));
        clear();
        server.getScheduler().passTime();
        // With use_more_lightnings on, /cu Bob 2 strikes twice at once and then once at tick 20
        // and once at tick 40, one strike for each of the 2 seconds. Each strike lands at x 10,
        // where Server.addPlayer puts the second player added.
        assertEquals(List.of("tick 20", "lightning at (10.0, 63.0, 0.0)", "tick 40", "lightning at (10.0, 63.0, 0.0)"),
                printed());
    }

    @Test
    void cuSpellAndSpCurseTheSameWay() throws Exception {
        enable();
        for (String label : new String[] {"cu", "spell", "sp"}) {
            // The uncurse and the clear before each label let every pass count only its own two
            // lightnings from a Bob without effects.
            server.run("Alice /uncurse Bob");
            clear();
            server.run("Alice /" + label + " Bob 2");
            assertCursed(40);
            assertEquals(2, count("lightning"));
            assertEquals(1, count("[to Alice] §c[spell]Bob feels the wrath of the gods!"));
        }
    }

    @Test
    void uncurseUncuUnspellAndUnspRemoveTheCurse() throws Exception {
        enable();
        for (String label : new String[] {"uncurse", "uncu", "unspell", "unsp"}) {
            server.run("Alice /curse Bob 2");
            server.run("Alice /" + label + " Bob");
            assertTrue(bob.getActivePotionEffects().isEmpty(), label);
            assertEquals(0, bob.getFireTicks());
            assertEquals(20, bob.getHealth());
        }
        assertEquals(4, count("[to Alice] §c[spell] Bob feels the mercy of the gods!"));
    }

    @Test
    void blessReplacesTheCurseAndUnblessRemovesIt() throws Exception {
        enable();
        server.run("Alice /curse Bob 2");
        // Food is set to 3 so the check below shows that bless refills it to 20.
        bob.setFoodLevel(3);
        server.run("Alice /bless Bob 2");
        // Bless must leave nine effects with no poison and must clear the fire ticks set by the
        // curse.
        assertEquals(9, bob.getActivePotionEffects().size());
        assertTrue(bob.getActivePotionEffects().stream().noneMatch(effect -> effect.getType() == PotionEffectType.POISON));
        assertEquals(20, bob.getFoodLevel());
        assertEquals(0, bob.getFireTicks());
        server.run("Alice /unbless Bob");
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertEquals(1, count("[to Bob] §c[spell] You are back in reality!"));
    }

    @Test
    void firestormBurnsAroundThePlayer() throws Exception {
        enable();
        server.run("Alice /firestorm 1");
        // No block changes before time passes, so the firestorm is scheduled.
        assertEquals(0, count("set to"));
        server.getScheduler().passTime();
        int fires = 0;
        for (String line : printed()) {
            Matcher block = FIRE.matcher(line);
            if (block.matches()) {
                // Every fire must be within 50 blocks of 0 in x and z, the default
                // firestorm_range, and at y 64 or above.
                assertTrue(Math.abs(Integer.parseInt(block.group(1))) < 50, line);
                assertTrue(Integer.parseInt(block.group(2)) >= 64, line);
                assertTrue(Math.abs(Integer.parseInt(block.group(3))) < 50, line);
                fires++;
            }
        }
        assertEquals(100, fires);
        // 100 fires are expected to come with 105 lightning effects.
        assertEquals(105, count("lightning effect"));
        assertEquals(1, count("[to Alice] sound EXPLODE"));
        assertEquals(100, count("set to LAVA"));
        // By default the firestorm lays 100 lava blocks and no TNT.
        assertEquals(0, count("set to TNT"));
        // a second long, and the lava after it
        assertEquals(20, count("tick "));
        // The first 100 block lines are the fires, so all lava is placed after them.
        assertTrue(printed().stream().filter(line -> line.startsWith("block ")).limit(100).allMatch(line -> line.endsWith("FIRE")));
    }

    @Test
    void firestormLaysATntTrapUnderEachFireWhenConfigured() throws Exception {
        enable("firestorm_uses_tnt: true");
        server.run("Alice /firestorm 1");
        server.getScheduler().passTime();
        assertEquals(100, count("set to FIRE"));
        // Each of the 100 fires gets five TNT blocks, one sand and one redstone torch: 500, 100
        // and 100.
        assertEquals(500, count("set to TNT"));
        assertEquals(100, count("set to SAND"));
        assertEquals(100, count("set to REDSTONE_TORCH_ON"));
    }

    @Test
    void unknownPlayerOrMissingArgumentsShowWrongSyntaxAndUsage() throws Exception {
        enable();
        server.run("Alice /curse Nobody 2");
        server.run("Alice /bless");
        server.run("Alice /firestorm");
        assertEquals(List.of(
                "[to Alice] §c[spell] Wrong syntax/wrong number of arguments!", "[to Alice] /curse PLAYER SECONDS",
                "[to Alice] §c[spell] Wrong syntax/wrong number of arguments!", "[to Alice] /bless PLAYER SECONDS",
                "[to Alice] §c[spell] Wrong syntax/wrong number of arguments!", "[to Alice] /firestorm SECONDS"),
                printed().subList(printed().size() - 6, printed().size()));
    }

    @Test
    void withoutPermissionNothingHappens() throws Exception {
        enable();
        server.addPlayer("Carol");
        server.run("Carol /curse Bob 2");
        server.run("Carol /bless Bob 2");
        server.run("Carol /firestorm 1");
        // Carol, who is not an operator, gets the permission message for all three commands, and
        // no block changes.
        assertEquals(3, count("[to Carol] §c[spell] You haven't got the Permissions for this. Ask your Admin"));
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertEquals(0, count("set to"));
    }

    @Test
    void theConsoleIsToldThatOnlyPlayersCanUseTheCommands() throws Exception {
        enable();
        server.run("/curse Bob 2");
        // The console's refusal must be the last printed line, with Bob left unaffected.
        assertEquals("[to CONSOLE] §c[spell] Only players can use this command", printed().get(printed().size() - 1));
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }

    @Test
    void disabledSyntaxOnlySaysSo() throws Exception {
        enable("use_/spell_commands: false");
        server.run("Alice /spell Bob 2");
        // With use_/spell_commands off, /spell only reports that the syntax is disabled.
        assertEquals(1, count("[to Alice] §c[spell] This syntax is disabled in the config.yml"));
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }
}
