package de.alrerix.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Location;
import org.bukkit.ServerTest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class spellTest extends ServerTest {
    /**
     * Captures x, y and z and the material from a block-change line, for example "block 3 65 -7
     * set to FIRE".
     */
    private static final Pattern BLOCK = Pattern.compile("block (-?\\d+) (-?\\d+) (-?\\d+) set to (\\w+)");

    /**
     * A curse for SECONDS is expected to give Bob eight potion effects and fire ticks that all
     * equal SECONDS × 20, and to leave his health at 20. For /curse Bob 2 the value is 40.
     */
    private void assertCursed(int ticks) {
        assertEquals(8, bob.getActivePotionEffects().size());
        for (PotionEffect effect : bob.getActivePotionEffects()) {
            assertEquals(ticks, effect.getDuration());
        }
        assertEquals(ticks, bob.getFireTicks());
        assertEquals(20, bob.getHealth());
    }

    private List<Entity> entities() {
        return alice.getWorld().getEntities();
    }

    @Test
    void enableWritesTheDefaultsRegistersTheListenerAndStartsMetrics() throws Exception {
        enable();
        YamlConfiguration config = savedConfig();
        // The default config.yml is expected to hold exactly ten keys directly under Config.
        assertEquals(10, config.getConfigurationSection("Config").getKeys(false).size());
        assertTrue(config.getBoolean("Config.use_/curse_commands"));
        assertEquals(50, config.getInt("Config.firestorm_range"));
        assertTrue(config.getBoolean("Config.firestorm_explosion"));
        assertFalse(config.getBoolean("Config.firestorm_uses_lava"));
        assertEquals(1, count("listener spellBlockListener registered"));
        assertEquals(1, count("[Metrics] started"));
        server.disable();
        // The disable message has to be the last printed line, so nothing may print after
        // onDisable.
        assertEquals("[spell] Einsteck disabled!", printed().get(printed().size() - 1));
    }

    @Test
    void curseCursesOnce() throws Exception {
        enable();
        server.run("Alice /curse Bob 2");
        assertCursed(40);
        assertEquals(2, count("lightning"));
        assertEquals(1, count("[to Bob] §c[spell]You are cursed!"));
        assertEquals(1, count("[to Alice] §c[spell]Bob feels the wrath of the gods!"));
    }

    @Test
    void cuSpellAndSpCurseTheSameWay() throws Exception {
        enable();
        // Before each label, the loop uncurses Bob and clears the output, so every pass starts
        // from a Bob without effects and counts only its own two lightnings.
        for (String label : new String[] {"cu", "spell", "sp"}) {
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
        // Four labels each send Alice one mercy message, so four are expected.
        assertEquals(4, count("[to Alice] §c[spell] Bob feels the mercy of the gods!"));
    }

    @Test
    void blessReplacesTheCurseAndUnblessRemovesIt() throws Exception {
        enable();
        server.run("Alice /curse Bob 2");
        // Bob's food is lowered so the check below shows that bless refills it to 20.
        bob.setFoodLevel(3);
        server.run("Alice /bless Bob 2");
        // After bless, Bob has nine effects and no poison, and each lasts 40 ticks (2 s × 20). Its
        // fire ticks of 0 show that the curse's burning was also removed.
        assertEquals(9, bob.getActivePotionEffects().size());
        assertTrue(bob.getActivePotionEffects().stream().noneMatch(effect -> effect.getType() == PotionEffectType.POISON));
        assertTrue(bob.getActivePotionEffects().stream().allMatch(effect -> effect.getDuration() == 40));
        assertEquals(20, bob.getHealth());
        assertEquals(20, bob.getFoodLevel());
        assertEquals(0, bob.getFireTicks());
        server.run("Alice /unbless Bob");
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertEquals(1, count("[to Bob] §c[spell] You are back in reality!"));
    }

    @Test
    void firestormBurnsAroundTheLookedAtBlock() throws Exception {
        enable();
        server.run("Alice /firestorm 1");
        // Before time passes no block has changed, so the firestorm runs only as scheduled work.
        assertEquals(0, count("set to"));
        server.getScheduler().passTime();
        // a second long
        assertEquals(20, count("tick "));
        int fires = 0;
        for (String line : printed()) {
            Matcher block = BLOCK.matcher(line);
            if (block.matches()) {
                assertEquals("FIRE", block.group(4));
                // Each fire must lie within 50 blocks of 0 in x and z, the default
                // firestorm_range, and no lower than y 64.
                assertTrue(Math.abs(Integer.parseInt(block.group(1))) < 50, line);
                assertTrue(Integer.parseInt(block.group(2)) >= 64, line);
                assertTrue(Math.abs(Integer.parseInt(block.group(3))) < 50, line);
                fires++;
            }
        }
        assertEquals(100, fires);
        assertEquals(100, count("lightning effect"));
        // With firestorm_explosion on, one entity is expected per fire: 100 fires give 100
        // entities.
        assertEquals(100, entities().size());
        assertEquals(1, count("[to Alice] sound EXPLODE"));
    }

    @Test
    void firestormUsesLavaInsteadOfFireballsWhenConfigured() throws Exception {
        // enable is given these two config lines, turning explosions off and lava on.
        enable("firestorm_explosion: false", "firestorm_uses_lava: true");
        server.run("Alice /firestorm 1");
        server.getScheduler().passTime();
        assertEquals(100, count("set to FIRE"));
        assertEquals(100, count("set to LAVA"));
        // the lava after the storm
        assertTrue(printed().stream().filter(line -> line.startsWith("block ")).limit(100).allMatch(line -> line.endsWith("FIRE")));
        assertTrue(entities().isEmpty());
    }

    @Test
    void meteorFallsAroundTheLookedAtBlock() throws Exception {
        enable();
        server.run("Alice /meteor 1 5");
        assertEquals(10, entities().size());
        for (Entity entity : entities()) {
            Location at = entity.getLocation();
            // The ten entities from /meteor 1 5 must stay within 5 of 0 in x and z and start at y
            // 250. The cast fails the test if any entity is not a Fireball.
            assertTrue(Math.abs(at.getX()) < 5 && Math.abs(at.getZ()) < 5 && at.getY() == 250, at.toString());
            assertEquals(1F, ((Fireball) entity).getYield());
        }
    }

    @Test
    void meteorshowerSendsThirtyFireballs() throws Exception {
        enable();
        server.run("Alice /meteorshower");
        // The 30 fireballs exist without any time passing, so meteorshower sends them at once.
        assertEquals(30, entities().size());
        assertEquals(1, count("[to Alice] §c[spell]Meteorshower started"));
    }

    @Test
    void supernovaSendsFiftyFireballsOfYieldTen() throws Exception {
        enable();
        server.run("Alice /supernova");
        assertTrue(entities().isEmpty());
        server.getScheduler().passTime();
        // No fireball exists before time passes. Afterwards there are 50 fireballs across 50 tick
        // lines, all of yield 10.
        assertEquals(50, entities().size());
        // one each 100 ms
        assertEquals(50, count("tick "));
        assertTrue(entities().stream().allMatch(entity -> ((Fireball) entity).getYield() == 10F));
    }

    @Test
    void deamonsSpawnFourteenMonstersAboveTheLookedAtBlock() throws Exception {
        enable();
        server.run("Alice /deamons");
        assertEquals(14, entities().size());
        assertEquals(3, entities().stream().filter(entity -> entity.getType() == EntityType.PIG_ZOMBIE).count());
        // Of the 14 spawned entities, 3 must be pig zombies, and all must stand at y 66.
        assertTrue(entities().stream().allMatch(entity -> entity.getLocation().getY() == 66));
    }

    @Test
    void spellInfoSendsThreeLines() throws Exception {
        enable();
        server.run("Alice /spell_info");
        assertEquals(3, count("[to Alice] §c[spell]"));
        assertEquals(1, count(" Spell v.2.9.6"));
    }

    @Test
    void glowstoneFlowIsBroadcastAndJoinIsHandled() throws Exception {
        enable();
        // Glowstone is placed at 0 70 0, then flows are started from it and from 0 80 0, and Carol
        // joins. Only one changeblock message is expected for each of Alice and Bob, and no line
        // may report a failed event.
        server.run("place 0 70 0 glowstone");
        server.run("flow 0 70 0");
        server.run("flow 0 80 0");
        server.run("join Carol");
        assertEquals(1, count("[to Alice] changeblock"));
        assertEquals(1, count("[to Bob] changeblock"));
        assertEquals(0, count("Could not pass event"));
    }

    @Test
    void unknownPlayerOrMissingArgumentsShowWrongSyntaxAndUsage() throws Exception {
        enable();
        server.run("Alice /curse Nobody 2");
        server.run("Alice /bless");
        server.run("Alice /firestorm");
        // For each of the three lines, the last six printed lines must hold the syntax message
        // followed by that command's usage. An unknown player name counts as wrong syntax.
        assertEquals(List.of(
                "[to Alice] §c[spell] Wrong syntax/wrong number of arguments!", "[to Alice] /curse PLAYER SECONDS",
                "[to Alice] §c[spell] Wrong syntax/wrong number of arguments!", "[to Alice] /bless PLAYER SECONDS",
                "[to Alice] §c[spell] Wrong syntax/wrong number of arguments!", "[to Alice] /firestorm SECONDS"),
                printed().subList(printed().size() - 6, printed().size()));
    }

    @Test
    void withoutPermissionCurseAndBlessSaySoFireAndArmyShowTheUsage() throws Exception {
        enable();
        server.addPlayer("Carol");
        server.run("Carol /curse Bob 2");
        server.run("Carol /bless Bob 2");
        server.run("Carol /firestorm 1");
        server.run("Carol /deamons");
        // Carol, who is not an operator, gets the permission message for curse and bless only.
        // Firestorm and deamons show her their usage instead, and neither Bob nor the world is
        // changed.
        assertEquals(2, count("[to Carol] §c[spell] You haven't got the Permissions for this. Ask your Admin"));
        assertEquals(1, count("[to Carol] /firestorm SECONDS"));
        assertEquals(1, count("[to Carol] /deamons"));
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertTrue(entities().isEmpty());
    }

    @Test
    void disabledSyntaxOnlySaysSo() throws Exception {
        enable("use_/cu_commands: false");
        server.run("Alice /cu Bob 2");
        assertEquals(1, count("[to Alice] §c[spell] This syntax is disabled in the config.yml"));
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertEquals(0, count("lightning"));
    }

    @Test
    void moreLightningsStrikeOncePerSecond() throws Exception {
        enable("use_more_lightnings: true");
        server.run("Alice /cu Bob 1");
        assertEquals(2, count("lightning"));
        // /cu Bob 1 prints one "Bob health 10" line, yet Bob's health must still be 20 at the end.
        assertEquals(1, count("Bob health 10"));
        assertEquals(20, bob.getHealth());
        clear();
        server.getScheduler().passTime();
        // After time passes, exactly one tick and one strike are printed for the one second. The
        // strike's x of 10 is the x that Server.addPlayer gives the second player added.
        assertEquals(List.of("tick 20", "lightning at (10.0, 63.0, 0.0)"), printed());
    }

    @Test
    void theConsoleIsToldThatOnlyPlayersCanUseTheCommands() throws Exception {
        enable();
        server.run("/curse Bob 2");
        server.run("/firestorm 1");
        assertEquals(2, count("[to CONSOLE] §c[spell] Only players can use this command"));
        // Server.command catches a RuntimeException from onCommand and prints an internal-error
        // line, so a count of 0 shows that the console case throws nothing.
        assertEquals(0, count("internal error"));
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }
}
