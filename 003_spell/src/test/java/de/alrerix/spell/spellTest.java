package de.alrerix.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.ServerTest;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

class spellTest extends ServerTest {

    @Test
    void enableWritesTheDefaultsAndDisablePrints() throws Exception {
        enable();
        YamlConfiguration config = savedConfig();
        assertTrue(config.getBoolean("Config.send_target_message"));
        assertTrue(config.getBoolean("Config.displayed_target_name"));
        assertFalse(config.getBoolean("Config.use_more_lightnings"));
        server.disable();
        assertEquals("[spell] Einsteck disabled!", printed().get(printed().size() - 1));
    }

    @Test
    void curseGivesTheEffectsAndStrikes() throws Exception {
        enable();
        // Carol is not an operator here. Granting spell.curse alone is enough for her to curse
        // Bob.
        Player carol = server.addPlayer("Carol");
        carol.grant("spell.curse");
        // Bob starts at health 5, so the check below shows that the curse restores him to 20.
        bob.setHealth(5);
        server.run("Carol /curse Bob 2");
        assertEquals(8, bob.getActivePotionEffects().size());
        for (PotionEffect effect : bob.getActivePotionEffects()) {
            assertEquals(40, effect.getDuration());
        }
        assertEquals(2, count("lightning"));
        assertEquals(1, count("[to Bob] §c[spell]You are cursed!"));
        assertEquals(1, count("[to Carol] §c[spell]Bob feels the wrath of the gods!"));
        assertEquals(20, bob.getHealth());
    }

    @Test
    void uncurseRemovesTheEffects() throws Exception {
        enable();
        server.run("Alice /curse Bob 2");
        server.run("Alice /uncurse Bob");
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertEquals(1, count("[to Bob] §c[spell]You are uncursed!"));
        assertEquals(20, bob.getHealth());
    }

    @Test
    void moreLightningsStrikeOnceASecondWhileTheServerGoesOn() throws Exception {
        enable("use_more_lightnings: true");
        server.run("Alice /curse Bob 2");
        assertEquals(2, count("lightning"));
        assertEquals(20, bob.getHealth());
        clear();
        server.getScheduler().passTime();
        // /curse Bob 2 with more lightnings adds one strike at tick 20 and one at tick 40, at x
        // 10, where Server.addPlayer puts the second player added.
        assertEquals(List.of("tick 20", "lightning at (10.0, 63.0, 0.0)", "tick 40", "lightning at (10.0, 63.0, 0.0)"),
                printed());
    }

    @Test
    void unknownPlayerOrMissingOrWrongArgumentsShowWrongSyntaxAndUsage() throws Exception {
        enable();
        // These cover an unknown player, a missing player and seconds, missing seconds, and
        // seconds that are not a number.
        for (String line : new String[] {"Alice /curse Nobody 2", "Alice /curse", "Alice /curse Bob", "Alice /curse Bob x"}) {
            server.run(line);
        }
        server.run("Alice /uncurse");
        // Four curse lines and one uncurse line give five syntax messages. Only the four curse
        // lines are followed by the curse usage, and the uncurse usage ends the output.
        assertEquals(5, count("[to Alice] wrong syntax!"));
        assertEquals(4, count("[to Alice] /curse PLAYER SECONDS"));
        assertEquals("[to Alice] /uncurse PLAYER", printed().get(printed().size() - 1));
        assertEquals(0, count("lightning"));
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }

    @Test
    void theConsoleIsToldThatOnlyPlayersCanUseTheCommands() throws Exception {
        enable();
        server.run("/curse Bob 2");
        assertEquals("[to CONSOLE] §c[spell]Only players can use this command", printed().get(printed().size() - 1));
        assertTrue(bob.getActivePotionEffects().isEmpty());
    }

    @Test
    void withoutPermissionNothingHappens() throws Exception {
        enable();
        server.addPlayer("Carol");
        server.run("Carol /curse Bob 2");
        server.run("Carol /uncurse Bob");
        server.run("Carol /curse Bob");
        // All three lines give the permission message. The last line lacks the seconds, so the
        // curse usage still follows its permission message.
        assertEquals(3, count("[to Carol] §c[spell]You haven't got the Permissions for this. Ask your Admin"));
        assertEquals("[to Carol] /curse PLAYER SECONDS", printed().get(printed().size() - 1));
        assertTrue(bob.getActivePotionEffects().isEmpty());
        assertEquals(0, count("lightning"));
    }

    @Test
    void noTargetMessageWhenSwitchedOff() throws Exception {
        enable("send_target_message: false");
        server.run("Alice /curse Bob 2");
        // With send_target_message off, no message is sent to anyone, yet the curse still gives
        // Bob his eight effects.
        assertEquals(0, count("[to "));
        assertEquals(8, bob.getActivePotionEffects().size());
    }
}
