/*
 * Checks the server side of the mod by playing console scripts: the operator commands under /arpg,
 * exp gains from game events, spending points from the screen, game rules and saving. Each play
 * starts a fresh world unless a world path is passed.
 * keepsMultiplierAndPlayerStatsAcrossAServerRestart passes one so that two processes run on the
 * same world.
 */
package bramelia.attributerpgfied;

import static bramelia.attributerpgfied.Game.CONFIRM;
import static bramelia.attributerpgfied.Game.OPEN_ARPG;
import static bramelia.attributerpgfied.Game.assertHas;
import static bramelia.attributerpgfied.Game.assertShows;
import static bramelia.attributerpgfied.Game.play;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** What the mod does on the server, one test each, played through the stand-in game's console. */
class ServerTest {

    @Test
    void registersThePayloadBothWaysAndTheGameRules() throws Exception {
        // Opening the screen sends the payload in both directions before the two game rules are
        // set.
        String out = play("join Steve\n" + OPEN_ARPG + """
                /gamerule ARPG_disableScale true
                /gamerule ARPG_disableLimits true
                """);
        // Any 'error' text in the output fails the test, including errors printed while
        // registering.
        assertFalse(out.contains("error"), out);
        assertHas(out, "Gamerule ARPG_disableScale is now set to: true", "Gamerule ARPG_disableLimits is now set to: true");
    }

    @Test
    void savesTheStatsWhenAPlayerLeavesAndAppliesThemWhenTheyJoin() throws Exception {
        // The stat is set, then the player leaves and rejoins in the same process, so the 500
        // shown has come back through the leave and the join.
        String out = play("""
                join Steve
                /arpg stat sethealth Steve 500
                leave Steve
                join Steve
                """ + OPEN_ARPG + "screen\n");
        assertHas(out, "class_7842 \"500\" at 203,94");
    }

    @Test
    void addsAndGetsExpLevelsAndPointsForOperatorsOnly() throws Exception {
        String out = play("""
                join Steve
                join Alex
                /arpg levels add Steve 3
                /arpg points get Steve
                /arpg levels get Steve
                /arpg exp add Steve 20
                /arpg exp get Steve
                /arpg points add Steve 2
                /arpg points get Steve
                /arpg exp add Nobody 5
                /arpg levels get Nobody
                as Alex /arpg points get Steve
                """);
        // Adding 3 levels also gives 3 points, and 2 more makes 5. Unknown names give a message
        // rather than an error. Alex's command fails at position 0 because the /arpg root cannot
        // be used by that source.
        assertShows(out, "> /arpg levels add Steve 3", "Added 3 levels to Steve",
                "> /arpg points get Steve", "Steve has 3 points",
                "> /arpg levels get Steve", "Steve has 3 levels",
                "> /arpg exp add Steve 20", "Added 20 exp to Steve",
                "> /arpg exp get Steve", "Steve has 20 exp",
                "> /arpg points add Steve 2", "Added 2 points to Steve",
                "> /arpg points get Steve", "Steve has 5 points",
                "> /arpg exp add Nobody 5", "No player named Nobody is online",
                "> /arpg levels get Nobody", "No player named Nobody is online",
                "> as Alex /arpg points get Steve", "error: Unknown command at position 0: <--[HERE]");
    }

    @Test
    void setsAndGetsTheMultiplier() throws Exception {
        // The multiplier starts at 4. With it set to 10, breaking at 1.5 yields 15 exp.
        String out = play("""
                join Steve
                /arpg multiplier get
                /arpg multiplier set 10
                /arpg multiplier get
                break 1.5
                /arpg exp get Steve
                """);
        assertShows(out, "> /arpg multiplier get", "multiplier = 4", "> /arpg multiplier set 10", "multiplier = 10",
                "> /arpg multiplier get", "multiplier = 10");
        assertHas(out, "Steve has 15 exp");
    }

    @Test
    void statCommandsSetEachStat() throws Exception {
        String out = play("""
                join Steve
                /arpg stat setscale Steve 2
                /arpg stat sethealth Steve 400
                /arpg stat setresistance Steve 50
                /arpg stat setmovement Steve 300
                /arpg stat setmining Steve 200
                /arpg stat setattack Steve 150
                /arpg stat setmining Nobody 5
                """ + OPEN_ARPG + "screen\n");
        // Stat commands report a missing player with 'No player found!', unlike the exp and levels
        // commands.
        assertShows(out, "> /arpg stat setmining Nobody 5", "No player found!");
        assertHas(out, "class_7842 \"2.0\" at 146,45", "class_7842 \"400\" at 203,94", "class_7842 \"50\" at 203,114",
                "class_7842 \"300\" at 203,134", "class_7842 \"200\" at 203,154", "class_7842 \"150\" at 203,174");
    }

    @Test
    void suggestsPlayerNamesForEveryPlayerArgument() throws Exception {
        // These twelve commands cover every player argument under /arpg.
        String[] commands = {"exp add", "exp get", "levels add", "levels get", "points add", "points get", "stat setscale",
                "stat setmovement", "stat sethealth", "stat setresistance", "stat setmining", "stat setattack"};
        StringBuilder script = new StringBuilder("join Steve\njoin Alex\n");
        // The trailing space ends the command word, so completion asks for its player argument.
        for (String command : commands)
            script.append("tab /arpg ").append(command).append(" \n");
        String out = play(script.toString());
        // The suggested names come in join order.
        for (String command : commands)
            assertShows(out, "> tab /arpg " + command + " ", "suggestions: Steve, Alex");
    }

    @Test
    void givesExpForBreakingDealingAndTakingDamageAndMoving() throws Exception {
        // Each event is followed by an exp query, so its share can be read as the difference from
        // the previous one.
        String out = play("""
                join Steve
                break 1.5
                /arpg exp get Steve
                hurt mob 2.4 by Steve
                /arpg exp get Steve
                hurt Steve 3
                /arpg exp get Steve
                hurt mob 5
                walk 40
                /arpg exp get Steve
                tick 40
                /arpg exp get Steve
                """);
        // Breaking 1.5 gives 6 exp, dealing 2.4 adds 8 and taking 3 adds 12. Damage with no
        // attacker gives nothing, walking 40 ticks adds 4, and standing for 40 ticks adds nothing.
        assertShows(out, "Steve has 6 exp", "> hurt mob 2.4 by Steve", "Zombie took 2.4 damage", "> /arpg exp get Steve",
                "Steve has 14 exp", "> hurt Steve 3", "Steve took 3.0 damage", "> /arpg exp get Steve", "Steve has 26 exp",
                "> hurt mob 5", "Zombie took 5.0 damage", "> walk 40", "ticked 40", "> /arpg exp get Steve", "Steve has 30 exp",
                "> tick 40", "ticked 40", "> /arpg exp get Steve", "Steve has 30 exp");
    }

    @Test
    void spendsPointsOnStatsFromTheScreen() throws Exception {
        // health plus twice, mining minus once, confirm: +health2 and -mining1 for 3 points
        String out = play("join Steve\n/arpg points add Steve 3\n" + OPEN_ARPG
                + "click 138 91\nclick 138 91\nclick 80 151\n" + CONFIRM + "close\n" + OPEN_ARPG + "screen\n/arpg points get Steve\n");
        // Mining started at 100, so the single minus left it at 99.
        assertHas(out, "class_7842 \"302\" at 203,94", "class_7842 \"99\" at 203,154", "Steve has 0 points");
    }

    @Test
    void keepsMultiplierAndPlayerStatsAcrossAServerRestart() throws Exception {
        // Both plays share this world folder, so the second process loads what the first one
        // saved.
        Path world = Game.newWorld();
        play(world, """
                join Steve
                /arpg levels add Steve 3
                /arpg exp add Steve 40
                /arpg multiplier set 7
                /arpg stat sethealth Steve 500
                /arpg stat setattack Steve 150
                """);
        // Nothing is added in this run, yet it shows the levels, exp, points, multiplier and stats
        // from the first run.
        String out = play(world, "join Steve\n/arpg levels get Steve\n/arpg exp get Steve\n/arpg points get Steve\n"
                + "/arpg multiplier get\n" + OPEN_ARPG + "screen\n");
        assertHas(out, "Steve has 3 levels", "Steve has 40 exp", "Steve has 3 points", "multiplier = 7",
                "class_7842 \"500\" at 203,94", "class_7842 \"150\" at 203,174");
    }
}
