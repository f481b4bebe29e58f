/*
 * Checks the numeric rules of the ARPG mod by feeding console scripts to Game.play, which runs
 * each script in a fresh world in a separate JVM and returns everything it printed. Each test
 * builds its script from the shared fragments OPEN_ARPG, CONFIRM and REOPEN, then searches the
 * output: assertShows needs the lines to be consecutive, while assertHas only needs each text
 * somewhere. Screen values are found by their draw position, as statCommandsSetEachStat in
 * ServerTest shows: 146,45 is the scale, 203,94 health, 203,114 resistance, 203,134 movement,
 * 203,154 mining and 203,174 attack.
 */
package bramelia.attributerpgfied;

import static bramelia.attributerpgfied.Game.CONFIRM;
import static bramelia.attributerpgfied.Game.OPEN_ARPG;
import static bramelia.attributerpgfied.Game.assertHas;
import static bramelia.attributerpgfied.Game.assertShows;
import static bramelia.attributerpgfied.Game.play;

import org.junit.jupiter.api.Test;

/** The server's limits on spending points, the /arpg stat clamps, the multiplier and the walking exp. */
class AttributeRulesTest {

    /**
     * Closing and reopening means the next screen dump starts from the stats the server holds
     * after the confirm, not from changes queued in the old screen.
     */
    private static final String REOPEN = "close\n" + OPEN_ARPG;

    @Test
    void upperLimitsHoldUntilLimitsAreDisabled() throws Exception {
        // Health plus (138,91) and mining plus (138,151) cost one point each, so the 2 points
        // added beforehand cover both.
        String spend = OPEN_ARPG + "click 138 91\nclick 138 151\n" + CONFIRM + REOPEN + "screen\n/arpg points get Steve\n";
        // Health and mining start at their upper limits of 900 and 500, which are the clamps shown
        // in statCommandsClampToTheLimits. The same spend then runs twice, before and after the
        // game rule lifts those limits.
        String out = play("join Steve\n/arpg stat sethealth Steve 900\n/arpg stat setmining Steve 500\n/arpg points add Steve 2\n"
                + spend + "close\n/gamerule ARPG_disableLimits true\n" + spend);
        // Right after the first spend, the point query still reports 2, so the server refused both
        // raises.
        assertShows(out, "> /arpg points get Steve", "Steve has 2 points");
        // After the first spend, health and mining are still drawn at their limits.
        assertHas(out, "class_7842 \"900\" at 203,94", "class_7842 \"500\" at 203,154");
        // Only with ARPG_disableLimits on do both raises go through, to 901 and 501, using up both
        // points.
        assertHas(out, "class_7842 \"901\" at 203,94", "class_7842 \"501\" at 203,154", "/ 900 (obfuscated)", "Steve has 0 points");
    }

    @Test
    void lowerLimitsHoldEvenWithLimitsDisabled() throws Exception {
        // Resistance, mining and attack are set to 0 after the rule is turned on, and then the
        // minus button at x 80 is clicked on each of their rows.
        String out = play("join Steve\n/gamerule ARPG_disableLimits true\n/arpg stat setresistance Steve 0\n"
                + "/arpg stat setmining Steve 0\n/arpg stat setattack Steve 0\n/arpg points add Steve 3\n" + OPEN_ARPG
                + "click 80 111\nclick 80 151\nclick 80 171\n" + CONFIRM + REOPEN + "screen\n/arpg points get Steve\n");
        // All three stay at 0 and all 3 points remain, so the floors hold even with
        // ARPG_disableLimits on.
        assertHas(out, "class_7842 \"0\" at 203,114", "class_7842 \"0\" at 203,154", "class_7842 \"0\" at 203,174", "Steve has 3 points");
    }

    @Test
    void scaleStepsCostFivePointsAndNeedTheRuleOff() throws Exception {
        // 97,47 is the scale plus button. Each round confirms, closes and reads the points, so the
        // cost shows as a drop of 5.
        String scaleUp = OPEN_ARPG + "click 97 47\n" + CONFIRM + "close\n/arpg points get Steve\n";
        // The three rounds are: 4 points is too few; 10 points with ARPG_disableScale on is
        // refused; 10 points with the rule off pays 5.
        String out = play("join Steve\n/arpg points add Steve 4\n" + scaleUp
                + "/arpg points add Steve 6\n/gamerule ARPG_disableScale true\n" + scaleUp
                + "/gamerule ARPG_disableScale false\n" + scaleUp + OPEN_ARPG + "screen\nclick 82 72\n" + CONFIRM + REOPEN + "screen\n/arpg points get Steve\n");
        // The four point readings appear in this order: 4, 10, 5 and 0. The last follows the click
        // at 82,72, after which the scale is drawn as 1.0 again and the remaining 5 points are
        // gone.
        assertShows(out, "> /arpg points get Steve", "Steve has 4 points");
        assertShows(out, "> /arpg points get Steve", "Steve has 10 points");
        assertShows(out, "> /arpg points get Steve", "Steve has 5 points");
        assertShows(out, "> /arpg points get Steve", "Steve has 0 points");
        // one step moves every stat: health 300 to 301, movement 100 to 99
        assertShows(out, "  class_4185 \"+\" at 96,46 size 9x9", "  class_7842 \"1.01\" at 146,45 size 24x6");
        assertHas(out, "class_7842 \"301\" at 203,94", "class_7842 \"99\" at 203,134");
        // After the step back, the scale text is 18 pixels wide instead of the 24 pixels of 1.01.
        assertShows(out, "  class_4185 \"+\" at 96,46 size 9x9", "  class_7842 \"1.0\" at 146,45 size 18x6");
    }

    @Test
    void statCommandsClampToTheLimits() throws Exception {
        // Each setter is given a value past its bound. The screen then shows the caps (2.5 scale,
        // 900 health, 1000 movement, 500 mining, 300 attack) and the floor of 0 for resistance.
        String out = play("join Steve\n/arpg stat setscale Steve 5\n/arpg stat sethealth Steve 2000\n/arpg stat setresistance Steve -5\n"
                + "/arpg stat setmovement Steve 5000\n/arpg stat setmining Steve 900\n/arpg stat setattack Steve 1000\n" + OPEN_ARPG + "screen\n");
        assertHas(out, "class_7842 \"2.5\" at 146,45", "class_7842 \"900\" at 203,94", "class_7842 \"0\" at 203,114",
                "class_7842 \"1000\" at 203,134", "class_7842 \"500\" at 203,154", "class_7842 \"300\" at 203,174");
    }

    @Test
    void statCommandsMoveReachAndSneakingByTheStepsThatLoadingUses() throws Exception {
        // Hovering 279,91 brings up the tooltip of derived attribute values. Closing after each
        // look lets the next look open a fresh screen.
        String look = OPEN_ARPG + "hover 279 91\nscreen\nclose\n";
        // The first look follows only a scale change to 1.5. The second follows scale 1 and
        // movement 50, so step height drops from 0.85 to 0.35, reach drops from 5.0 to 4.5, and
        // mining follows the scale.
        String out = play("join Steve\n/arpg stat setscale Steve 1.5\n" + look + "/arpg stat setscale Steve 1\n"
                + "/arpg stat setmovement Steve 50\n" + look);
        // movement / efficiency / step height / sneaking, then mining / block reach
        assertHas(out, "0.05 / -0.05 / 0.85 / 0.2\n1.5 / 5.0\n", "0.05 / -0.05 / 0.35 / 0.2\n1.0 / 4.5\n");
    }

    @Test
    void statCommandsKeepOnlyTheLowerClampsWithLimitsDisabled() throws Exception {
        // These are the same kind of setters, but with limits off the caps no longer apply, so
        // 2000, 300, 900 and 1000 are kept.
        String out = play("join Steve\n/gamerule ARPG_disableLimits true\n/arpg stat setscale Steve 0.1\n/arpg stat sethealth Steve 2000\n"
                + "/arpg stat setresistance Steve 300\n/arpg stat setmovement Steve -4\n/arpg stat setmining Steve 900\n"
                + "/arpg stat setattack Steve 1000\n" + OPEN_ARPG + "screen\n");
        // The floors still hold: scale 0.1 becomes 0.25 and movement -4 becomes 0.
        assertHas(out, "class_7842 \"0.25\" at 146,45", "class_7842 \"2000\" at 203,94", "class_7842 \"300\" at 203,114",
                "class_7842 \"0\" at 203,134", "class_7842 \"900\" at 203,154", "class_7842 \"1000\" at 203,174");
    }

    @Test
    void multiplierKeepsItsValueAboveNinetyNineAndResetsToFourAtZero() throws Exception {
        String out = play("/arpg multiplier set 7\n/arpg multiplier set 150\n/arpg multiplier get\n/arpg multiplier set 0\n/arpg multiplier get\n");
        // Set echoes whatever it was given, but the next get shows that 150 was not stored (the
        // value is still 7) and that 0 was replaced by 4.
        assertShows(out, "> /arpg multiplier set 150", "multiplier = 150", "> /arpg multiplier get", "multiplier = 7",
                "> /arpg multiplier set 0", "multiplier = 0", "> /arpg multiplier get", "multiplier = 4");
    }

    @Test
    void movingPlayersGainExpOnceEveryTwentyTicks() throws Exception {
        // Both players join but only Steve walks. The exp queries fall on either side of the
        // 20-tick marks.
        String out = play("join Steve\njoin Alex\nwalk 20\n/arpg exp get Steve\nwalk 1\n/arpg exp get Steve\nwalk 19\n"
                + "/arpg exp get Steve\nwalk 1\n/arpg exp get Steve\n/arpg exp get Alex\n");
        // There is nothing after 20 ticks, 4 exp on the 21st, nothing through the 40th, and
        // another 4 on the 41st, while Alex stays at 0. The 4 matches the default multiplier,
        // under which breaking 1.5 gives 6 exp in ServerTest.
        assertShows(out, "> walk 20", "ticked 20", "> /arpg exp get Steve", "Steve has 0 exp", "> walk 1", "ticked 1",
                "> /arpg exp get Steve", "Steve has 4 exp", "> walk 19", "ticked 19", "> /arpg exp get Steve", "Steve has 4 exp",
                "> walk 1", "ticked 1", "> /arpg exp get Steve", "Steve has 8 exp", "> /arpg exp get Alex", "Alex has 0 exp");
    }
}
